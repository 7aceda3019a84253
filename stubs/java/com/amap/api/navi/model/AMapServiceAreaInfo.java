// Stand-in of AMap's AMapServiceAreaInfo: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
