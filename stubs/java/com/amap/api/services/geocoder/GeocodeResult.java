// Stand-in of AMap's GeocodeResult: the type of a listener parameter.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
