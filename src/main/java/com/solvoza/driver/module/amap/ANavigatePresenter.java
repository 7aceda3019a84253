package com.solvoza.driver.module.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.MapEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Turns the navigation MapEvents posted by the order screens into view commands. Between onCreate
 * and onDestory it also follows the location updates, to know where navigation and locate start.
 */
public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter {

    private final ANavigateContract.View mView;
    private final UserRepository mUserRepository;

    /**
     * Last known position: from location updates and from the start of the order points (106).
     */
    private LatLng mCurrent;

    @Inject
    public ANavigatePresenter(ANavigateContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case MapEvent.MAP_SHOW_ORIGIN:
                mView.showOrigin((LatLng) event.obj1);
                break;
            case MapEvent.MAP_SHOW_DEST:
                mView.showDest((LatLng) event.obj1);
                break;
            case MapEvent.NAVI_TRAFFIC:
                mView.showTrafficLine((boolean) event.obj1);
                break;
            case MapEvent.NAVI_PADDING:
                mView.setMapPadding((int) event.obj1, (int) event.obj2);
                break;
            case MapEvent.NAVI_LOCATE:
                mView.locate(mCurrent);
                break;
            case MapEvent.NAVI_CALCULATE_ROUTE:
                mView.calculateRoute((LatLng) event.obj1, (LatLng) event.obj2);
                break;
            case MapEvent.NAVI_NAVIGATE:
                // Navigation needs a start; without a known position it waits for the next post.
                if (mCurrent == null) return;
                mView.navigate(mCurrent, (LatLng) event.obj1);
                break;
            case MapEvent.NAVI_ORDER:
                // obj1 is the sender's current position, obj2 the order point to drive to.
                mCurrent = (LatLng) event.obj1;
                mView.setOrderPoint((LatLng) event.obj1, (LatLng) event.obj2);
                break;
            case MapEvent.NAVI_EMULATOR:
                mView.emulator((boolean) event.obj1);
                break;
            case MapEvent.CRUISE:
                mView.cruise((LatLng) event.obj1);
                break;
            case MapEvent.VIEW_LOCATION_CHANGE:
                AMapNaviLocation naviLocation = (AMapNaviLocation) event.obj1;
                mCurrent = new LatLng(naviLocation.getCoord().getLatitude(), naviLocation.getCoord().getLongitude());
                break;
            case MapEvent.VIEW_LOCATION:
                AMapLocation location = (AMapLocation) event.obj1;
                mCurrent = new LatLng(location.getLatitude(), location.getLongitude());
                break;
        }
    }
}
