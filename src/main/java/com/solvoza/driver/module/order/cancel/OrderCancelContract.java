/*
 * Pairs the view and presenter interfaces for the cancel screen: the presenter loads reasons and
 * description and submits the cancellation, and the view receives the results.
 */
package com.solvoza.driver.module.order.cancel;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.CancelDesVO;
import com.solvoza.driver.module.vo.CancelReasonVO;

import java.util.List;

public interface OrderCancelContract {
    interface View extends IBaseView<Presenter> {

        void showCancelMsg(List<CancelReasonVO> list);

        void cancelSuccess(String uuid);

        void showCancelDes(CancelDesVO vo);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String uuid);

        String getOrderUuid();

        void reqCancelMsg();

        /**
         * The implementation treats an empty reason as no selection and sends no request.
         */
        void submitCancel(String reason);

        void reqCancelDes();
    }
}
