// Stand-in of AMap's AMapNavi (the served engine needs native libraries).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/** A drive route is the straight line to the destination; guidance reports the distance left from each location fix. */
public class AMapNavi {
    /** Metres from the destination at which it counts as reached. */
    private static final int ARRIVAL_DISTANCE = 30;
    /** Metres per second assumed for the time left when a fix has no speed. */
    private static final float DEFAULT_SPEED = 40 / 3.6f;
    /** AMap's route error: the start or the end is missing. */
    private static final int ERROR_NO_POINT = 3;

    private static AMapNavi sInstance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapLocationClient client;
    private NaviLatLng destination;
    private int routeId;
    private boolean guiding;
    private boolean aimless;

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        if (sInstance == null) sInstance = new AMapNavi(context.getApplicationContext());
        return sInstance;
    }

    public static void destroy() {
        if (sInstance == null) return;
        sInstance.guiding = sInstance.aimless = false;
        sInstance.updateListening();
        sInstance.handler.removeCallbacksAndMessages(null);
        sInstance = null;
    }

    /** The engine is ready at once: the listener hears so on the main thread. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** No emulated drive here: guidance follows the device's fixes. */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /** A code of the route wishes; a straight line is the same for all of them. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** Plans the straight line from the first start to the first end and reports it on the main thread. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        boolean ok = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        int id = ++routeId;
        if (ok) destination = to.get(0);
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                if (ok) {
                    l.onCalculateRouteSuccess(new int[]{id});
                    l.onCalculateRouteSuccess(new AMapCalcRouteResult(0));
                } else {
                    l.onCalculateRouteFailure(ERROR_NO_POINT);
                    l.onCalculateRouteFailure(new AMapCalcRouteResult(ERROR_NO_POINT));
                }
            }
        });
        return ok;
    }

    /** Guides along the planned route; false when there is none. */
    public boolean startNavi(int type) {
        if (destination == null) return false;
        guiding = true;
        updateListening();
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(type);
        AMapLocation last = client == null ? null : client.getLastKnownLocation();
        if (last != null) onFix(last);
        return true;
    }

    public void stopNavi() {
        guiding = false;
        updateListening();
    }

    /** Cruising: fixes are reported without a route. */
    public void startAimlessMode(int mode) {
        aimless = true;
        updateListening();
    }

    public void stopAimlessMode() {
        aimless = false;
        updateListening();
    }

    private void updateListening() {
        boolean wanted = guiding || aimless;
        if (wanted && client == null) {
            try {
                client = new AMapLocationClient(context);
            } catch (Exception e) {
                for (AMapNaviListener l : new ArrayList<>(listeners)) l.onInitNaviFailure();
                return;
            }
            client.setLocationListener(this::onFix);
            client.startLocation();
        } else if (!wanted && client != null) {
            client.onDestroy();
            client = null;
        }
    }

    private void onFix(AMapLocation fix) {
        if (fix.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
        AMapNaviLocation location = new AMapNaviLocation(new NaviLatLng(fix.getLatitude(), fix.getLongitude()), fix.getBearing());
        List<AMapNaviListener> all = new ArrayList<>(listeners);
        for (AMapNaviListener l : all) l.onLocationChange(location);
        if (!guiding) return;
        float left = AMapUtils.calculateLineDistance(new LatLng(fix.getLatitude(), fix.getLongitude()),
                new LatLng(destination.getLatitude(), destination.getLongitude()));
        if (left <= ARRIVAL_DISTANCE) {
            guiding = false;
            destination = null;
            updateListening();
            for (AMapNaviListener l : all) l.onArriveDestination();
            return;
        }
        float speed = fix.getSpeed() > 1 ? fix.getSpeed() : DEFAULT_SPEED;
        NaviInfo info = new NaviInfo(Math.round(left), Math.round(left / speed));
        for (AMapNaviListener l : all) l.onNaviInfoUpdate(info);
    }
}
