// Stand-in of AMap's AMapServiceAreaInfo: only the type of a navigation callback parameter (never reported by the stand-in).
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
