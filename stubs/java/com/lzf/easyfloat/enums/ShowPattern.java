// Replacement of EasyFloat's ShowPattern (not served): when a float window shows; every pattern here is a system overlay.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
