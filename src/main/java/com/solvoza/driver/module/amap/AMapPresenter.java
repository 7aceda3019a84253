/*
 * Presenter that runs a driving-route search for the map view. routeSearch asks AMapManager for
 * the route between two points, applies RxUtil's schedulers, and passes the result to the view's
 * routeShow or logs the error with KLog. The subscription is kept in the inherited mSubscriptions.
 * subscribe and unsubscribe only defer to BasePresenter.
 */
package com.solvoza.driver.module.amap;

import com.amap.api.services.core.LatLonPoint;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class AMapPresenter extends BasePresenter implements AMapContract.Presenter {

    private final AMapContract.View mView;

    private final AMapManager mAMapManager;

    @Inject
    public AMapPresenter(AMapContract.View view, AMapManager dataManager) {
        mView = view;
        mAMapManager = dataManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void routeSearch(LatLonPoint startPoint, LatLonPoint endPoint) {
        mSubscriptions.add(mAMapManager.routeSearch(startPoint, endPoint)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::routeShow, KLog::e));
    }

}
