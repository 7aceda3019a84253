// Stand-in of AMap's GeocodeSearch (no map server here).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Cities;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.Locale;

/** Reverse geocoding answered from the point and a small city table. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, to the listener set by then. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        // Unlike AMap, which asks its server, this stub always answers with the nearest of a fixed
        // table of city centres and always reports success.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LatLonPoint p = query.point;
            Cities.City city = Cities.nearest(p.getLatitude(), p.getLongitude());
            String place = String.format(Locale.US, "%s(%.5f,%.5f)", city.name, p.getLatitude(), p.getLongitude());
            String format = city.region() + place.substring(city.name.length());
            RegeocodeAddress address = new RegeocodeAddress(city.name, format,
                    Collections.singletonList(new PoiItem(p, place, format)));
            listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
