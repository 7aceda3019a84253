/*
 * Ties the bill screen to its presenter. refresh fetches page one and answers through setList, and
 * loadMore fetches the next page and answers through appendList. isIncome carries the all, income
 * or spending code.
 */
package com.solvoza.driver.module.main.mine.wallet.bill;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.BillVO;

public interface BillContract {

    interface View extends IBaseView<Presenter> {

        void setList(BillVO billVO);

        void appendList(BillVO billVO);
    }

    interface Presenter extends IBasePresenter {
        void refresh(int type, String start, String end, String isIncome);

        void loadMore(int type, String start, String end, String isIncome);

    }
}
