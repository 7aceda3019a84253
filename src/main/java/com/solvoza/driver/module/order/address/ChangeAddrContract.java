/*
 * Defines the contract between the address-change screen and its presenter. The presenter supplies
 * province, city and history and runs searches; the view shows the original address, history, city
 * or search results and handles the chosen address.
 */
package com.solvoza.driver.module.order.address;

import android.content.Context;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.AddressVO;

import java.util.List;

public interface ChangeAddrContract {

    interface View extends IBaseView<Presenter> {

        void showOriginAddr();

        void showHistroryAddr();

        void showCity();

        void showSearchedAddr(List<AddressVO> addr);

        void selectAddr(AddressVO addr);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        String getCurrentCity();

        List<AddressVO> getHistoryAddr();

        String getProvince();

        /**
         * Returns nothing; results come back asynchronously through View.showSearchedAddr.
         */
        void searchAddr(String city, String addr);
    }

}
