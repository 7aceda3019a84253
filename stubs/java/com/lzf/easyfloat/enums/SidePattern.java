// Replacement of EasyFloat's SidePattern: where a dragged float window settles; RESULT_HORIZONTAL moves it to the nearer side edge.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
