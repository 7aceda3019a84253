/*
 * Hosts an AMap navigation view and runs turn-by-turn guidance and a free-cruise mode for the
 * presenter behind ANavigateContract.View. onAttach injects the presenter and repository.
 * onCreateView then binds the view, sets up the shared AMapNavi instance and calls the presenter's
 * onCreate. Resume, pause and destroy are forwarded to both the view and the presenter. A route
 * from navigate is only calculated once onInitNaviSuccess has fired; onCalculateRouteSuccess then
 * starts guidance and onNaviInfoUpdate relays progress over EventBus. The isCycle flag, set by
 * cruise, makes those navigation callbacks return early while location updates move a car marker
 * instead.
 */
package com.solvoza.driver.module.amap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.data.entity.Car;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.module.amap.assist.MapUtils;
import com.solvoza.driver.module.amap.dagger.ANavigateModule;
import com.solvoza.driver.module.amap.dagger.DaggerANavigateComponent;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class ANavigateFragment extends ANavigateBaseFragment implements ANavigateContract.View {

    private AMapNaviView mAMapNaviView;
    private AMap mAMap;
    private AMapNavi mAMapNavi;
    private MapUtils mMapUtils;
    private int mTop;
    private int mBottom;

    /**
     * Each list holds at most one point: navigate clears both, then adds the origin to sList and
     * the destination to eList, and calculateDriveRoute reads them as the start and end lists.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();

    @Inject
    ANavigatePresenter mPresenter;

    @Inject
    UserRepository mUserRepository;

    public static ANavigateFragment newInstance() {
        return new ANavigateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_anavigate, container, false);
        bindView(mView);
        mMapUtils = new MapUtils();
        initView(savedInstanceState);
        mPresenter.onCreate();
        return mView;
    }

    private void initView(Bundle savedInstanceState) {
        try {
            mAMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The fragment is its own navigation listener, so the route, info and location callbacks
        // below arrive here.
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setEmulatorNaviSpeed(100);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        if (mAMap == null) {
            mAMap = mAMapNaviView.getMap();
        }
        MapUtils.setNaviOptions(getContext(),mAMap,mAMapNaviView,mUserRepository);
        mAMapNaviView.setNaviMode(1);
        mAMapNaviView.setTrafficLine(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateView, because onCreateView calls
        // mPresenter.onCreate and initView passes mUserRepository on.
        DaggerANavigateComponent.builder()
                .appComponent(getAppComponent())
                .aNavigateModule(new ANavigateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        // The presenter's subscription lives only while the fragment is resumed and is paired with
        // unsubscribe in onPause.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both timers post camera work to the map view, so they are cancelled before the view is
        // destroyed.
        if (mSubscribe != null) mSubscribe.unsubscribe();
        if (mCruiseSubscribe != null) mCruiseSubscribe.unsubscribe();
        mAMapNaviView.onDestroy();
        mPresenter.onDestory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCycle = false;
        mAMapNavi.stopAimlessMode();
        mAMapNavi.stopNavi();
        // Releases the AMapNavi instance obtained in initView, after aimless mode and guidance
        // have been stopped.
        AMapNavi.destroy();
    }

    @Override
    public void showTrafficLine(boolean visible) {
        // Only the two traffic flags are changed on the options read from the view, then the
        // options are applied again.
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        options.setTrafficLine(visible);
        options.setTrafficInfoUpdateEnabled(visible);
        mAMapNaviView.setViewOptions(options);
    }

    @Override
    public void setMapPadding(int top, int bottom) {
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void locate(LatLng latLng) {
        if (latLng == null) return;
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * mNaviOrigin and mNaviDest hold the last route requested through navigate; mOrderOrigin and
     * mOrderDest are only written by setOrderPoint.
     */
    LatLng mNaviOrigin;
    LatLng mNaviDest;
    LatLng mOrderOrigin;
    LatLng mOrderDest;
    @Override
    public void navigate(LatLng origin, LatLng dest) {
        // Skips a repeat request for the same destination unless cruising, e.g. navigate(a, d)
        // twice with identical d coordinates routes once, but after cruise() the same d is routed
        // again because isCycle is true; only exact double equality counts as the same.
        if (!isCycle && mNaviDest != null && mNaviDest.latitude == dest.latitude && mNaviDest.longitude == dest.longitude) return;
        sList.clear();
        eList.clear();

        mNaviOrigin = origin;
        mNaviDest = dest;

        sList.add(new NaviLatLng(mNaviOrigin.latitude, mNaviOrigin.longitude));
        eList.add(new NaviLatLng(mNaviDest.latitude, mNaviDest.longitude));

        // Leaving cruise mode here lets onInitNaviSuccess and the later callbacks proceed, since
        // they return early while isCycle is true.
        if (isCycle) {
            isCycle = false;
            mAMapNavi.stopAimlessMode();
        }
        // Until the engine reports init success the points just wait in the lists, and the first
        // onInitNaviSuccess routes them.
        if (mIsNaviInited) {
            onInitNaviSuccess();
        }
    }

    @Override
    public void setOrderPoint(LatLng origin, LatLng dest) {
        mOrderOrigin = origin;
        mOrderDest = dest;
    }

    @Override
    public void postNaviInfo(NaviInfo info) {
        if (info == null) return;
        EventBus.getDefault().post(new MapEvent(MapEvent.VIEW_NAVI_INFO_UPDATE, info));
    }

    private boolean mEmulator;
    @Override
    public void emulator(boolean emulator) {
        mEmulator = emulator;
        // Recalculating the current route is what makes the new emulator setting take effect,
        // because the mode is only read when guidance starts in onCalculateRouteSuccess.
        if (mIsNaviInited) {
            onInitNaviSuccess();
        }
    }

    @Override
    public void calculateRoute(LatLng origin, LatLng dest) {
    }

    private boolean mIsNaviInited;
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        mIsNaviInited = true;
        if (isCycle) return;
        // Clears old overlays, stops any running guidance and tells listeners to reset via
        // VIEW_RESET before requesting a driving route; if strategyConvert throws, strategy 0 is
        // passed.
        if (!sList.isEmpty() && !eList.isEmpty()) {
            mAMap.clear();
            mAMapNavi.stopNavi();
            EventBus.getDefault().post(new MapEvent(MapEvent.VIEW_RESET));
            int result = 0;
            try {
                result = mAMapNavi.strategyConvert(false, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAMapNavi.calculateDriveRoute(sList, eList, null, result);
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        if (isCycle) return;
        // mEmulator picks simulated or GPS driving at this point.
        mAMapNavi.startNavi(mEmulator ? NaviType.EMULATOR : NaviType.GPS);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        super.onNaviInfoUpdate(naviinfo);
        if (isCycle) return;
        postNaviInfo(naviinfo);
    }

    /**
     * Last bearing from onLocationChange; cruise uses it so the car marker keeps its heading when
     * first placed.
     */
    private float curAngle;
    private boolean isCycle; // 巡航
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);
        KLog.i(location.getCoord().getLatitude() + "," + location.getCoord().getLongitude());
        curAngle = location.getBearing();
        // The location event is posted in both modes, before the cruise check.
        EventBus.getDefault().post(new MapEvent(MapEvent.VIEW_LOCATION_CHANGE, location));
        // In cruise mode the car marker follows each fix and the camera recentres on it at zoom 15
        // with no tilt or bearing, animated over 800 ms.
        if (isCycle) {
            LatLng latLng = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());

            Car car = new Car();
            car.setId("10000");
            car.setLat(latLng.latitude);
            car.setLng(latLng.longitude);
            car.setAngle(curAngle);
            car.setResId(R.drawable.map_icon_car);
            mMapUtils.moveCar(car,mAMap);
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    latLng, 15f, 0, 0)), 800, null);
        }
    }

    private Subscription mSubscribe;
    private Subscription mCruiseSubscribe;
    @Override
    public void onNaviMapMode(int isLock) {
        // When the map reports isLock == 1, a 5 s timer calls recoverLockMode; any pending timer
        // is cancelled first, so the countdown restarts from the latest report.
        if(isLock == 1) {
            if(mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
            mSubscribe = Observable.timer(5, TimeUnit.SECONDS).compose(RxUtil.applySchedulers())
                    .subscribe( l -> {
                        mAMapNaviView.recoverLockMode();
                    }, KLog::e );
        }
    }

    @Override
    public void cruise(LatLng center){
        // isCycle is set first so that navigation callbacks arriving during the switch return
        // early, then guidance is stopped, overlays are cleared and aimless mode is started.
        isCycle = true;
        mAMapNavi.stopNavi();
        mAMap.clear();
        mAMapNavi.startAimlessMode(3);
        // Existing car markers are removed before the car is placed at the given centre.
        mMapUtils.removeCars();
        Car car = new Car();
        car.setId("10000");
        car.setLat(center.latitude);
        car.setLng(center.longitude);
        car.setAngle(curAngle);
        car.setResId(R.drawable.map_icon_car);
        mMapUtils.moveCar(car,mAMap);
        // The camera move is delayed 800 ms and is cancelled when the view is destroyed.
        mCruiseSubscribe = Observable.timer(800, TimeUnit.MILLISECONDS).compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            center, 15f, 0, 0)), 800, null);
                }, KLog::e);
    }

    @Override
    public void showOrigin(LatLng latLng) {
        // A null point is ignored; this also holds in showDest.
        if (latLng == null) return;
        MapUtils.setOriginMarker(getContext(), latLng, mAMap);
    }

    @Override
    public void showDest(LatLng latLng) {
        if (latLng == null) return;
        MapUtils.setEndMarker(getContext(), latLng, mAMap);
    }

    private void bindView(View view) {
        // Must run before initView, which calls methods on mAMapNaviView.
        mAMapNaviView = (AMapNaviView) view.findViewById(R.id.navi_view);
    }
}
