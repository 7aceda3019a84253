/*
 * Pairs the city picker's view and presenter: getAllCity builds the list and returns it to the
 * view through showAllCitys.
 */
package com.solvoza.driver.module.recruit.selectcity;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.ResourcesEntity;

import java.util.List;

public interface SelectCityContract {

    interface View extends IBaseView<Presenter> {

        void showAllCitys(List<ResourcesEntity> citys);
    }

    interface Presenter extends IBasePresenter {

        void getAllCity();
    }
}
