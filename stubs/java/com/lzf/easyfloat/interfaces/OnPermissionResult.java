// Replacement of EasyFloat's OnPermissionResult: whether the overlay permission is granted after asking.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
