/*
 * Pairs the fare-check screen with its presenter. The view shows passenger info and the fare list,
 * reports a confirmed fare and resets its slider; the presenter confirms fares, reloads items,
 * supplies the pricing-rule path and holds the order UUID.
 */
package com.solvoza.driver.module.order.price;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.module.vo.PassengerVO;

public interface PriceCheckContract {
    interface View extends IBaseView<Presenter> {
        void showPassengerInfo(PassengerVO passengerVO);

        void setDisplay(OrderCostEntity orderCostEntity);

        void confirmFareSuccess();

        void resetBtnDisplay();
    }

    interface Presenter extends IBasePresenter {
        /**
         * A null argument means that fee was not entered; PriceCheckActivity passes null wherever
         * its fee is 0.
         */
        void confirmFare(Integer highSpeedFee, Integer parkingFee, Integer otherFee);

        /**
         * 刷新运价清单
         */
        void reqFareItems();

        /**
         * 获取计价规则
         */
        String getPriceRule();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();
    }
}
