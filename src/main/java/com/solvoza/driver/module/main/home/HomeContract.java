/*
 * Pairs the home screen's view and presenter. The presenter requests work info, home status,
 * appointments, messages and the grab count, and the view shows what comes back. The view also
 * shows notices for network, socket and location state and reacts to cancelled, reassigned and
 * handed-over orders.
 */
package com.solvoza.driver.module.main.home;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.OrderHomeStatusEntity;
import com.solvoza.driver.module.vo.HomePageVO;
import com.solvoza.driver.module.vo.MessageVO;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.solvoza.driver.socket.SocketData;

import java.util.List;

/**
 * 首页：工作信息、预约单、可抢单数、消息列表和连接状态提示
 */
public interface HomeContract {

    interface View extends IBaseView<Presenter> {

        void setList(List<MessageVO> list);

        void setListFailed();

        void appendList(List<MessageVO> list);

        /**
         * Takes a list position, the same kind of value that deleteMsg receives.
         */
        void deleteSuccess(int pos);

        void showHomePageInfo(HomePageVO vo);

        void openOrderOngoing(String orderUuid);

        void openOrderDetail(String orderUuid);

        void showNetworkNotice(boolean isNet);

        void showSocketNotice(boolean isSocket);

        void showLocationNotice(boolean located);

        void showHomeStatus(OrderHomeStatusEntity entity);

        void appointmentList(List<OrderSummaryVO> list);

        void orderCancelled(SocketData data);

        void orderChangedToOther(SocketData data);

        void reassign();

        void showOrderPool(int grabCount);

        void showBall(boolean isShow);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Registers for events; must be paired with onDestory.
         */
        void onCreate();

        /**
         * The spelling onDestory is part of the interface, so implementations must use it as
         * written.
         */
        void onDestory();

        void refresh();

        void cancelRefresh();

        void loadMore();

        void deleteMsg(int position, String msgUuid);

        void reqWorkInfo();

        void getAppointmentList();

        void reqHomeStatus();

        void reqOrderDetail(String orderUuid);

        int driverType();

        void canGrapOrders();
    }
}
