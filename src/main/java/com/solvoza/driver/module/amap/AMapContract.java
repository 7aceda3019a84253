/*
 * Contract pairing the map view with its presenter: the presenter's routeSearch takes start and
 * end points, and the view's routeShow receives the resulting driving route.
 */
package com.solvoza.driver.module.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface AMapContract {

    interface View extends IBaseView<Presenter> {

        void routeShow(DriveRouteResult driveRouteResult);
    }

    interface Presenter extends IBasePresenter {

        void routeSearch(LatLonPoint startPoint, LatLonPoint endPoint);
    }
}
