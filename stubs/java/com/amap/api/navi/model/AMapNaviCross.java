// Stand-in of AMap's AMapNaviCross: only the type of a navigation callback parameter (never reported by the stand-in).
package com.amap.api.navi.model;

public class AMapNaviCross {
}
