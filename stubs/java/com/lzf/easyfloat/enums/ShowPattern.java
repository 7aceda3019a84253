// Replacement of EasyFloat's ShowPattern: when a float window shows (here always as an overlay).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
