// Stand-in of AMap's AMapLocationClient (the served SDK needs native libraries).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Fixes come from Android's LocationManager. */
public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            deliver(new AMapLocation(fix));
        }

        /** The last wanted provider switched off: no fix can come, the listener gets error 13. */
        @Override
        public void onProviderDisabled(String provider) {
            for (String p : locationManager.getAllProviders()) if (wanted(p) && locationManager.isProviderEnabled(p)) return;
            deliver(new AMapLocation(provider, AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP));
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) throw new Exception("no location service");
    }

    /** The app has shown and the user has accepted the privacy terms; nothing is gathered here. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Listens on the main thread to the providers of the option's mode; without permission the listener gets error 12. */
    public void startLocation() {
        try {
            for (String provider : locationManager.getAllProviders()) {
                if (wanted(provider)) locationManager.requestLocationUpdates(provider, 0, 0, androidListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
        }
    }

    private void stopLocation() {
        locationManager.removeUpdates(androidListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The client's last fix, else the newest fix the device knows of, else null. */
    public AMapLocation getLastKnownLocation() {
        if (last != null) return last;
        Location newest = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location fix = locationManager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            }
        } catch (SecurityException ignored) {
            // no permission: nothing known
        }
        return newest == null ? null : new AMapLocation(newest);
    }

    private boolean wanted(String provider) {
        switch (option.mode) {
            case Battery_Saving:
                return LocationManager.NETWORK_PROVIDER.equals(provider);
            case Device_Sensors:
                return LocationManager.GPS_PROVIDER.equals(provider);
            default:
                return LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider);
        }
    }

    private void deliver(AMapLocation location) {
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) last = location;
        if (listener != null) listener.onLocationChanged(location);
    }
}
