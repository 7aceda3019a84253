package com.solvoza.driver.module.order.complain;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.ComplainVO;

import java.util.List;

/**
 * 投诉乘客：presenter 取投诉原因和已有的投诉，提交所选原因
 */
public interface OrderComplainContract {
    interface View extends IBaseView<Presenter> {

        void showComplainMsg(List<ComplainVO> complainVOS);

        void complainSuccess(String orderUuid, String content);

        /**
         * isApplyTicket: the complaint is still being dealt with, so result is not final yet.
         */
        void complained(String orderUuid, String content, String result, boolean isApplyTicket);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String uuid);

        int driverType();

        /**
         * An empty content is refused before any request is sent.
         */
        void submitComplain(String content);
    }
}
