/*
 * Contract for a navigation screen. The View declares operations for navigating, route
 * calculation, cruising, order pickup and destination points, emulation, map padding, traffic line
 * display and posting NaviInfo, while the Presenter adds nothing beyond IBasePresenter.
 */
package com.solvoza.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface ANavigateContract {
    interface View extends IBaseView<Presenter> {
        void navigate(LatLng start, LatLng end);

        void calculateRoute(LatLng start, LatLng end);

        void setMapPadding(int left, int top);

        void cruise(LatLng center);

        void setOrderPoint(LatLng pick, LatLng dest);

        void locate(LatLng target);

        void emulator(boolean center);

        void showDest(LatLng latLng);

        void showOrigin(LatLng latLng);

        void showTrafficLine(boolean select);

        void postNaviInfo(NaviInfo info);
    }

    interface Presenter extends IBasePresenter {
    }
}
