/*
 * Pairs the wallet screen with its presenter. The presenter fetches driver info and updates a
 * message's status, and reports each result back through the matching view method.
 */
package com.solvoza.driver.module.main.mine.wallet;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.MyWalletVO;

public interface MyWalletContract {

    interface View extends IBaseView<Presenter> {

        void showDriverInfo(MyWalletVO myWalletVO);

        void updateSuccess(String uuid);
    }


    interface Presenter extends IBasePresenter {

        void reqDriverInfo();

        void updateMsg(String uuid, int status);
    }
}
