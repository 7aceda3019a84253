/*
 * Declares the two halves of the on-duty screen. The presenter side takes requests to query, start
 * and end duty and to load an order. The view side takes the screen states, the order popup and
 * the network, location and socket indicators that the presenter drives.
 */
package com.solvoza.driver.module.main.duty;

import android.content.Context;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface DutyContract {

    interface Presenter extends IBasePresenter {
        /**
         * 查询出车状态
         */
        void reqDutyStatus();

        /**
         * 出车
         */
        void reqOnduty();

        /**
         * 收车
         */
        void reqOffduty();

        /**
         * isPush is passed unchanged to View.openOrderPopup once the order detail arrives.
         */
        void reqOrderDetail(String orderUuid, boolean isPush);
    }

    interface View extends IBaseView<Presenter> {

        Context getContext();

        void showDuty();

        void showOnDuty();

        void showOffDuty();

        void openOrderPopup(String orderUuid, boolean isPush);

        void showNetwork(boolean isNetwork);

        void showLocation(boolean isLocation);

        void showSocket(boolean isSocket);
    }

}
