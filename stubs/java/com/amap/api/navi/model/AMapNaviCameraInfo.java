// Stand-in of AMap's AMapNaviCameraInfo: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
