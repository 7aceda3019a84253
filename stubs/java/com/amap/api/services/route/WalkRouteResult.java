// Stand-in of AMap's WalkRouteResult: the type of a listener parameter.
package com.amap.api.services.route;

public class WalkRouteResult {
}
