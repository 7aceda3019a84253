/*
 * Defines the two sides of the order-setting screen: the view shows the start and end addresses,
 * the remind-type switch position and the appointment-time rows, and the presenter handles picking
 * or clearing addresses, choosing and saving the remind type.
 */
package com.solvoza.driver.module.order.setting;

import android.content.Context;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

/**
 * 订单设置
 */

public interface OrderSettingContract {

    interface View extends IBaseView<Presenter> {

        Context getContext();

        void changeStart(String address);

        void changeEnd(String address);

        void setSsConfigPosition(int position);

        void setAppointTimeDisplay(int type);

        void saveRemindTypeSuccess();
    }

    interface Presenter extends IBasePresenter {

        void selectStart();

        void clearStart();

        void selectEnd();

        void clearEnd();

        int driverType();

        /**
         * Receives the remind code the fragment derives from the switch position (1 to 4), not the
         * raw position.
         */
        void selectRemindType(int remindType);

        void reqSaveRemindType();
    }
}
