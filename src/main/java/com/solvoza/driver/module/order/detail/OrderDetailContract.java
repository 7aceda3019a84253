/*
 * Defines the calls between the order detail screen and its presenter. The presenter side requests
 * order detail, order start, payment status and fare, and exposes order, passenger and cost data.
 * The view side shows order info, confirmations, the total fare and dialogs built from socket push
 * content.
 */
package com.solvoza.driver.module.order.detail;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.module.vo.PassengerVO;
import com.solvoza.driver.socket.SocketPushContent;

public interface OrderDetailContract {
    interface View extends IBaseView<Presenter> {
        void setOrderInfo(OrderVO order);

        void closeDialog();

        void orderBeginSuccess(String order);

        void showBeginConfirm();

        void showPayConfirm();

        void showTotalFare(double fee);

        void showCancelDialog(SocketPushContent content);

        void showReassignDialog(SocketPushContent content);

        /**
         * Takes a time string rather than push content, unlike the two dialogs above.
         */
        void showReassignedDialog(String time);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        void reqOrderDetail(boolean refresh);

        void reqOrderBegin();

        String getOrderUuid();

        PassengerVO getPassengerVO();

        String getPassengerPhone();

        OrderCostEntity getOrderCostEntity();

        void checkPaystatus();

        void rushFare();

        //0 未抢，1已抢
        int driverType();

        void setOrderRefresh();
    }
}
