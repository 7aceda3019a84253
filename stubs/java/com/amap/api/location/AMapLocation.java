// Stand-in of AMap's AMapLocation: an Android location fix with AMap's extras.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.Cities;

/** The error code, and the region of the nearest city of a small table. */
public class AMapLocation extends Location {
    /** AMap's error codes used here: 0 success, 12 no location permission, 13 no provider available. */
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String province = "";
    private String city = "";
    private String adCode = "";

    public AMapLocation(Location fix) {
        super(fix);
        Cities.City c = Cities.nearest(fix.getLatitude(), fix.getLongitude());
        province = c.province;
        city = c.name;
        adCode = c.adCode;
    }

    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
