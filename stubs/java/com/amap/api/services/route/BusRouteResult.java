// Stand-in of AMap's BusRouteResult: the type of a listener parameter.
package com.amap.api.services.route;

public class BusRouteResult {
}
