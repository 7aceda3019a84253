// Stand-in of AMap's AMapLaneInfo: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
