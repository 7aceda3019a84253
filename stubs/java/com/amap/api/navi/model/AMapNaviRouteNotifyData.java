// Stand-in of AMap's AMapNaviRouteNotifyData: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
