// Stand-in of AMap's AMapNaviTrafficFacilityInfo: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
