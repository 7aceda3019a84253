/*
 * Pairs the order list screen with its presenter. The presenter loads pages and looks up single
 * orders, then calls back into the view to replace or extend the list, open an ongoing or a
 * finished order, or reload after a failed lookup.
 */
package com.solvoza.driver.module.order.list;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.OrderSummaryVO;

import java.util.List;

public interface OrderListContract {

    interface View extends IBaseView<Presenter> {

        void setList(List<OrderSummaryVO> list);

        void appendList(List<OrderSummaryVO> list);

        void openOrderOngoing(String orderUuid);

        void openOrderDetail(String orderUuid, Integer subStatus);

        void reassign();

    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();

        void reqOrderDetail(String orderUuid);

        /**
         * 获取司机类型
         *
         * @return 司机类型
         */
        int driverType();

    }

}
