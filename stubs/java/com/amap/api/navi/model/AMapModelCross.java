// Stand-in of AMap's AMapModelCross: the type of a navigation callback parameter.
package com.amap.api.navi.model;

public class AMapModelCross {
}
