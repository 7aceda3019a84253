// Stand-in of AMap's AimLessModeStat: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
