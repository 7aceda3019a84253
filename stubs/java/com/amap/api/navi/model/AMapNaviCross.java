// Stand-in of AMap's AMapNaviCross: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
