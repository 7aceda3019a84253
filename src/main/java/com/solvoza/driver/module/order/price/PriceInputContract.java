/*
 * Pairs the price screen's view with its presenter. The view receives passenger data and the two
 * success callbacks, and the presenter stores the order UUID and runs the fare-update and cash
 * requests.
 */
package com.solvoza.driver.module.order.price;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.PassengerVO;

public interface PriceInputContract {
    interface View extends IBaseView<PriceInputContract.Presenter> {
        void showPassengerInfo(PassengerVO vo);

        void updateFareSuccess(String orderUuid, double fare);

        void cashSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void updateFare(String str);

        void receiveCash();
    }
}
