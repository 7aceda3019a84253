/*
 * Pairs the fare-detail screen with its presenter. The presenter stores the order uuid, starts one
 * of three fare requests and returns the price rules. The view receives each result through
 * setDisplay.
 */
package com.solvoza.driver.module.order.price;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.OrderCostEntity;

public interface PriceDetailContract {
    interface View extends IBaseView<Presenter> {
        void setDisplay(OrderCostEntity orderCostEntity);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String uuid);

        String getOrderUuid();

        void getRealtimeFare();

        void reqFareItems();

        String getPriceRules();

        void reqOrderFare();
    }

}
