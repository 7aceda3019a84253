/*
 * Shows a driving route, order points or a single point on an AMap MapView, driven by MapEvent
 * messages that EventBus delivers on the main thread. A route event stores start and end points
 * and calls the injected presenter's routeSearch, which answers through routeShow. routeShow
 * stores the result and calls addToMap, which draws the markers, the first path and a camera fit.
 * addToMap is also called by the map-loaded listener and on padding events, but it draws only once
 * the map has loaded and a result exists, so whichever arrives last triggers the drawing.
 * Injection happens in onAttach, setup in onCreateView and teardown in onDestroyView.
 */
package com.solvoza.driver.module.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.module.amap.assist.DrivingRouteOverlay;
import com.solvoza.driver.module.amap.assist.MapUtils;
import com.solvoza.driver.module.amap.dagger.AMapModule;
import com.solvoza.driver.module.amap.dagger.DaggerAMapComponent;
import com.solvoza.driver.module.order.popup.OrderPopupFragment;
import com.cynemex.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class AMapFragment extends BaseFragment implements AMapContract.View {

    private MapView mMapView;
    private AMap mAMap;
    /**
     * Set by the map-loaded listener and reset in onDestroyView; together with mDriveRouteResult
     * it gates addToMap.
     */
    private boolean mIsMapLoaded;
    /**
     * Read from the "type" argument in onCreateView; it stays -1 when the fragment has no
     * arguments.
     */
    private int type = -1;
    /**
     * Chooses the marker icons in addToMap: 1, 3 or 4 puts map_icon_car at the start, and any
     * other value, including this default of 2, uses public_pic_qidian and public_pic_zhongdian.
     */
    private int typeTime = 2;

    /**
     * Filled in onAttach by the Dagger component, which runs before onCreateView and so before any
     * MapEvent is handled.
     */
    @Inject
    AMapPresenter mAMapPresenter;
    private LinearLayout rightSlide;

    /**
     * Extra camera padding from MAP_PADDING events, added to DefaultPadding at the top and bottom
     * of the route fit; it is 0 until such an event arrives.
     */
    private int bottom;
    private int top;
    private RelativeLayout rl_root;
    private RelativeLayout title;
    private TextView tv_title;

    public TextView getTv_title() {
        return tv_title;
    }

    /**
     * Only sets the title text; tv_title is bound in onCreateView, so calling this earlier throws
     * a NullPointerException.
     */
    public void setData(int type, String title) {
        tv_title.setText(title);
    }

    /**
     * Stores type under "type"; onCreateView shows the side strip and title bar only when it is 1.
     */
    public static AMapFragment newInstance(int type) {
        AMapFragment aMapFragment = new AMapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        aMapFragment.setArguments(bundle);
        return aMapFragment;
    }

    /**
     * 起点
     */
    private LatLonPoint mStartPoint;

    /**
     * 终点
     */
    private LatLonPoint mEndPoint;

    /**
     * 路线规划最终结果
     */
    private DriveRouteResult mDriveRouteResult;

    /**
     * Base padding for route fits; addToMap adds top and bottom to the last two padding arguments,
     * so top 200 and bottom 300 give 80, 80, 280, 380.
     */
    private final static int DefaultPadding = 80;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_amap, container, false);

        bindView(mView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            if (type == 1) {
                rightSlide.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
            } else {
                rightSlide.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }
        }

        // The parent must be an OrderPopupFragment or the cast throws ClassCastException; with no
        // parent fragment, the strip gets no touch listener.
        OrderPopupFragment parentFragment = (OrderPopupFragment) getParentFragment();
        if (parentFragment != null) {
            DrawerLayout drawer_layout = parentFragment.getDrawer_layout();
            rightSlide.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            Log.d("ACTION_MOVE", "star: " + event.getX());

                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // startX is fixed at 0, so distanceX is just the touch X within the
                            // strip: a move to X 12 gives 12 > 10 and closes the drawers, while X
                            // 5 does nothing.
                            final float endX = event.getX();
                            final float startX = 0;
                            float distanceX = endX - startX;
                            if (Math.abs(distanceX) > 10) {
                                drawer_layout.closeDrawers();
                            }
                            Log.d("ACTION_MOVE", "endX: " + endX);
                            break;
                    }
                    return true;
                }
            });
        }

        // initMap runs before EventBus registration so that mAMap is set before any handler can
        // use it.
        initMap(savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerAMapComponent.builder()
                .appComponent(getAppComponent())
                .aMapModule(new AMapModule(this))
                .build()
                .inject(this);
    }

    /**
     * 1 调整地图大小，同时显示两个点
     * 3 计算路线
     * 5 动态默认padding
     * 6 调整地图中心点，同时显示一个点
     * 9 显示起点和终点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // obj1 to obj4 are cast without type checks, so a sender must supply a LatLng or an
        // Integer where each case expects one; a null obj3 or obj4 fails on unboxing.
        switch (event.type) {
            case MapEvent.MAP_BOUNDS:
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include((LatLng) event.obj1);
                builder.include((LatLng) event.obj2);
                // Fits both points with a padding of 80 on every side over 500 ms; there is no
                // null check here, so both points must be present.
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 80, 80, 80, 80), 500, null);
                break;
            case MapEvent.MAP_CACULATE_ROUTE:
                if (event.obj1 == null || event.obj2 == null) return;
                LatLng startLatLng = (LatLng) event.obj1;
                LatLng endLatLng = (LatLng) event.obj2;
                typeTime = (int) event.obj3;

                driverType = (int) event.obj4;
                // The points are kept so that calculateDriverRoute can search with them and
                // addToMap can fit the camera to them.
                mStartPoint = new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
                mEndPoint = new LatLonPoint(endLatLng.latitude, endLatLng.longitude);


                calculateDriverRoute();
                break;
            case MapEvent.MAP_ORIGN_DEST:
                addOriginAndDest((LatLng) event.obj1, (LatLng) event.obj2, (int) event.obj3);
                break;
            case MapEvent.MAP_PADDING:
                // Padding is stored first and then addToMap redraws with it; before a route result
                // or map load, the values wait for the next draw.
                if (event.obj1 == null || event.obj2 == null) return;
                top = (int) event.obj1;
                bottom = (int) event.obj2;
                addToMap();
                break;
            case MapEvent.MAP_POINT:
                if (event.obj1 == null) return;
                pointAddToMapCenter((LatLng) event.obj1);
                break;
        }
    }

    /**
     * Adds an origin marker and zooms to level 15 on it over 800 ms, without clearing earlier
     * overlays.
     */
    private void pointAddToMapCenter(LatLng orignLatLng) {
        if (orignLatLng == null) return;
        MapUtils.setOriginMarker(getContext(), orignLatLng, mAMap);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(orignLatLng, 15f), 800, null);

    }

    private int driverType = 2;

    /**
     * Holds the pending timer from addOriginAndDest so that onDestroyView can cancel it.
     */
    private Subscription mOriginDestSubscription;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销
        EventBus.getDefault().unregister(this);
        // Cancelled before the MapView is destroyed so that the delayed marker callback cannot
        // draw on a destroyed map.
        if (mOriginDestSubscription != null) {
            mOriginDestSubscription.unsubscribe();
            mOriginDestSubscription = null;
        }
        mMapView.onDestroy();
        // mAMap is cleared so that a recreated view's initMap fetches the new MapView's map, and
        // the loaded flag waits for that map's listener.
        mAMap = null;
        mIsMapLoaded = false;
    }

    /**
     * 初始化高德地图
     */
    private void initMap(Bundle savedInstanceState) {
        // MapView needs every lifecycle call forwarded: onCreate here, onResume and onPause
        // below, and onDestroy in onDestroyView.
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // 设置地图加载完成监听器
        mAMap.setOnMapLoadedListener(() -> {
            // The flag is set before addToMap so that its gate passes; a route result that arrived
            // earlier is drawn now.
            mIsMapLoaded = true;
            addToMap();
        });
        //不显示缩放按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    public void calculateDriverRoute() {
        if (mStartPoint != null && mEndPoint != null) {
            mAMapPresenter.routeSearch(mStartPoint, mEndPoint);
        }
    }


    private void addToMap() {
        if (!mIsMapLoaded || mDriveRouteResult == null) return;
        // Clearing removes earlier markers and overlays, including those from addOriginAndDest or
        // pointAddToMapCenter, so repeated draws do not stack.
        mAMap.clear();// 清理地图上的所有覆盖物

        // The markers use the positions in the result, while the camera fit below uses mStartPoint
        // and mEndPoint from the latest route request.
        LatLng startPoint = new LatLng(mDriveRouteResult.getStartPos().getLatitude(), mDriveRouteResult.getStartPos().getLongitude());
        LatLng endPoint = new LatLng(mDriveRouteResult.getTargetPos().getLatitude(), mDriveRouteResult.getTargetPos().getLongitude());

        Bitmap markerOrignBitmap;
        Bitmap marketEndBitmap;
        if (typeTime == 1 || typeTime == 3 || typeTime == 4) {
            markerOrignBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_icon_car);
            marketEndBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        } else {
            markerOrignBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
            marketEndBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
        }

        mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点").icon(BitmapDescriptorFactory.fromBitmap(markerOrignBitmap)));
        mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点").icon(BitmapDescriptorFactory.fromBitmap(marketEndBitmap)));

        // Only the first path is drawn; an empty path list makes get(0) throw.
        DrivePath drivePath = mDriveRouteResult.getPaths().get(0);

        DrivingRouteOverlay drivingRouteOverlay = null;
        drivingRouteOverlay = new DrivingRouteOverlay(
                getContext(), mAMap, drivePath,
                mDriveRouteResult.getStartPos(),
                mDriveRouteResult.getTargetPos(), null);

        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况

        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.addToMap();

        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude()));
        builder.include(new LatLng(mEndPoint.getLatitude(), mEndPoint.getLongitude()));
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, top + DefaultPadding, bottom + DefaultPadding), 200, null);

    }

    /**
     * Clears the map at once and adds the origin marker after 800 ms. Only if the end point is
     * also non-null does it add the end marker and move the camera, with a last padding of 240 +
     * topPadding, e.g. 340 for a topPadding of 100.
     */
    private void addOriginAndDest(LatLng orignLatLng, LatLng endLatLng, int topPadding) {
        mAMap.clear();
        mOriginDestSubscription = Observable
                .timer(800, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    if (orignLatLng == null) return;
                    MapUtils.setOriginMarker(getContext(), orignLatLng, mAMap);
                    if (endLatLng == null) return;
                    MapUtils.setEndMarker(getContext(), endLatLng, mAMap);

                    MapUtils.moveTovisibleArea(mAMap, orignLatLng, endLatLng, DefaultPadding, DefaultPadding, DefaultPadding, 240 + topPadding);
                });
    }

    /**
     * 路线计算成功，展示
     */
    @Override
    public void routeShow(DriveRouteResult driveRouteResult) {
        mDriveRouteResult = driveRouteResult;
        addToMap();
    }


    private void bindView(View view) {
        mMapView = (MapView) view.findViewById(R.id.map_view);
        rightSlide = (LinearLayout) view.findViewById(R.id.right_slide);
        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        title = (RelativeLayout) view.findViewById(R.id.title);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
