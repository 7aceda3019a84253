// Stand-in of AMap's GeocodeResult: only the type of a listener parameter (the app asks for no forward geocoding).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
