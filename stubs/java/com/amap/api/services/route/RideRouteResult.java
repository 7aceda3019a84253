// Stand-in of AMap's RideRouteResult: the type of a listener parameter.
package com.amap.api.services.route;

public class RideRouteResult {
}
