// Stand-in of AMap's LBSTraceClient (no trace server here).
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A trace's distance is the sum of the straight lines between its points. */
public class LBSTraceClient {
    /** Below this speed (metres per second) the time to the next point counts as waiting. */
    private static final float WAITING_SPEED = 1f;

    private static LBSTraceClient sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LBSTraceClient getInstance(Context context) {
        if (sInstance == null) sInstance = new LBSTraceClient();
        return sInstance;
    }

    /** Answers on the main thread; coordType makes no difference here. */
    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int coordType, TraceListener listener) {
        List<TraceLocation> trace = new ArrayList<>(locations);
        handler.post(() -> {
            if (trace.isEmpty()) {
                listener.onRequestFailed(lineID, "轨迹点为空");
                return;
            }
            List<LatLng> points = new ArrayList<>();
            double distance = 0;
            long waitingMs = 0;
            for (int i = 0; i < trace.size(); i++) {
                TraceLocation t = trace.get(i);
                points.add(new LatLng(t.getLatitude(), t.getLongitude()));
                if (i == 0) continue;
                distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
                if (trace.get(i - 1).getSpeed() < WAITING_SPEED) waitingMs += t.getTime() - trace.get(i - 1).getTime();
            }
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, (int) Math.round(distance), (int) (waitingMs / 1000));
        });
    }

    /** Stops the continuous trace, which the app never starts; queries still answer. */
    public void stopTrace() {
    }

    /** Drops the answers not yet given. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (sInstance == this) sInstance = null;
    }
}
