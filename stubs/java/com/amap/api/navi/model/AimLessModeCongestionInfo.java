// Stand-in of AMap's AimLessModeCongestionInfo: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
