/*
 * Pairs the order pop-up view with its presenter. The presenter takes an order uuid, loads the
 * detail and hands it back through setOrderInfo together with the driver's position. Results of
 * grabbing or ignoring an order return through the other view callbacks.
 */
package com.solvoza.driver.module.order.popup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.OrderVO;

public interface OrderPopupContract {

    interface View extends IBaseView<Presenter> {

        Context getContext();

        void setOrderInfo(OrderVO order, LatLng current);

        void setAssign();

        void hideIgnore();

        void grabSuccess(String from);

        void grabFail(int code, String msg, String from);

        void orderInvalid(int code, String msg);

        void setSlidingCollapsed();

        void setSlidingExpanded();

        void showBuffering(int current, int duration);

        void closeActivity();
    }

    interface Presenter extends IBasePresenter {

        String getOrderUuid();

        void setOrderUuid(String uuid);

        void orderDetail();

        void grabOrder();

        void ignoringOrder();

        /**
         * OrderPopFragment calls this from onDestroyView.
         */
        void onDestory();

        /**
         * OrderPopFragment passes this value into each route-calculation MapEvent it posts.
         */
        int driverType();
    }
}
