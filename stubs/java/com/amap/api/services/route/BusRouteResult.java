// Stand-in of AMap's BusRouteResult: only the type of a listener parameter (the app plans driving routes only).
package com.amap.api.services.route;

public class BusRouteResult {
}
