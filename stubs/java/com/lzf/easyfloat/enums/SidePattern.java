// Replacement of EasyFloat's SidePattern: where a dragged float window settles.
package com.lzf.easyfloat.enums;

/** RESULT_HORIZONTAL moves it to the nearer side edge. */
public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
