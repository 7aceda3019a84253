/*
 * Pairs the view and presenter of the ongoing order screen. The presenter handles order status,
 * current location, navigation destination, passenger phone and fares. It pushes results to the
 * view through the view's display methods, such as mileage, waiting fare, order price, total price
 * and reassignment dialogs.
 */
package com.solvoza.driver.module.order.ongoing;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.AddressVO;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.socket.SocketPushContent;

public interface OrderOngoingContract {

    interface View extends IBaseView<Presenter> {

        void setDisplay(OrderVO order);

        void resetBtnDisplay();

        /**
         * 设置导航相关信息
         */
        void setNaviInfoDisplay(Integer distance, Integer time);

        void arriveEnd(String address);

        void changeAddress(AddressVO addressVO);

        void showMileage(double mileage);

        void showWaitFare(double waitTime);

        void showOrderPrice(double orderPrice);

        void setTotalPrice(double totalPrice);

        /**
         * Takes the whole socket push content rather than fields pulled out of it.
         */
        void showReassignDialog(SocketPushContent pushContent);

        void showReassignedDialog(String msg);

        /**
         * Gives the presenter an Android Context by way of the view.
         */
        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void onCreate();

        /**
         * 获取乘客电话
         */
        String getPassengerPhone();

        /**
         * 切换到下一个订单状态
         */
        void switchToNextStatus();

        AddressVO getNaviDest();

        LatLng getCurrentLatLng();

        int driverType();

        void setOrderUuid(String orderUuid);

        void setIsDepart(boolean isDepart);

        void getRealtimeFare(String orderUuid);

        void onDestory();
    }


}
