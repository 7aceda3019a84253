/*
 * Runs turn-by-turn driving navigation between two points. actionStart packs both coordinates into
 * the intent, and onCreate unpacks them into single-point start and end lists. onCreate then sets
 * up the map view and the speech controller, registers with the shared AMapNavi instance and asks
 * for a route. A found route starts GPS navigation, while a failed one shows a toast and closes
 * the screen. Spoken text from the navigator goes to TTSController, and cancelling navigation also
 * closes the screen. The map view's lifecycle calls follow the activity's.
 */
package com.solvoza.driver.module.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.amap.assist.MapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单程导航：算出起点到终点的驾车路线后开始 GPS 导航，导航文字由 TTSController 播报
 */
public class SingleRouteCalculateActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    private AMapNaviView mAMapNaviView;
    private AMapNavi mAMapNavi;
    private TTSController mTtsController;
    /**
     * Each list gets one point in onCreate; calculateDriveRoute takes lists.
     */
    private final List<NaviLatLng> mStartList = new ArrayList<>();
    private final List<NaviLatLng> mEndList = new ArrayList<>();

    /**
     * Both points go in as double arrays, latitude first, under the keys FROM and TO. onCreate
     * reads index 0 as latitude and index 1 as longitude, so both sides must keep that order.
     * Example: a point at 31.23, 121.47 travels as {31.23, 121.47}.
     */
    public static void actionStart(Context context, LatLng from, LatLng to) {
        Intent intent = new Intent(context, SingleRouteCalculateActivity.class);
        intent.putExtra("FROM", new double[]{from.latitude, from.longitude});
        intent.putExtra("TO", new double[]{to.latitude, to.longitude});
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_route);
        // Expects both extras as actionStart sets them; the arrays are indexed without a null
        // check.
        double[] from = getIntent().getDoubleArrayExtra("FROM");
        double[] to = getIntent().getDoubleArrayExtra("TO");
        mStartList.add(new NaviLatLng(from[0], from[1]));
        mEndList.add(new NaviLatLng(to[0], to[1]));

        mAMapNaviView = findViewById(R.id.navi_view);
        // AMapNaviView needs the saved state here, and the activity's resume, pause and destroy
        // calls are forwarded to it below.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        MapUtils.setNaviOptions(this, mAMapNaviView.getMap(), mAMapNaviView, getAppComponent().userRepository());

        // Created before the listener is registered, so navigation text callbacks always find the
        // controller in place.
        mTtsController = new TTSController(this);
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
            // Without a navigator nothing can be routed, so the screen closes. mAMapNavi stays
            // null, which onDestroy checks for.
            finish();
            return;
        }
        // The route is asked for now, and again once the navigator reports itself ready to this listener.
        mAMapNavi.addAMapNaviListener(this);
        calculateRoute();
    }

    private void calculateRoute() {
        // Every preference flag is passed as false when asking the SDK for a strategy value.
        int strategy = mAMapNavi.strategyConvert(false, false, false, false, false);
        // The null argument passes no way-points between start and end.
        mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Clears queued prompts and stops the current one, so no prompt is spoken after the screen
        // is gone.
        mTtsController.stop();
        // The shared navigator stays alive for the order screen; only this listener leaves it.
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
        }
    }

    @Override
    public void onInitNaviSuccess() {
        calculateRoute();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // GPS mode, as opposed to simulated navigation; the array of route ids is not used.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // The failure code is ignored, and the driver sees one fixed message.
        toast(R.string.navi_route_failed);
        finish();
    }

    @Override
    public void onGetNavigationText(String s) {
        mTtsController.speak(s);
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        // Both text overloads feed the same queue; the int argument is ignored.
        mTtsController.speak(s);
    }

    @Override
    public void onNaviCancel() {
        finish();
    }

}
