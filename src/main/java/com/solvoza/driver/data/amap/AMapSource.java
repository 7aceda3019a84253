/*
 * Contract that AMapManager implements: a location client lifecycle that starts a client, reads
 * its last fix and finishes it, plus reverse geocoding and driving routes returned as RxJava
 * Observables.
 */
package com.solvoza.driver.data.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;

import rx.Observable;

public interface AMapSource {

    AMapLocationClient getLocationClient();

    AMapLocation getLastLocation();

    void finishLocation();

    Observable<RegeocodeAddress> geocodeSearch(LatLng latLng);

    Observable<DriveRouteResult> routeSearch(LatLonPoint startPoint, LatLonPoint endPoint);
}
