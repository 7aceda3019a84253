/*
 * Builds the picker's city list from a string array resource and pushes it to the view. The view
 * arrives through the constructor, and mSP is injected afterwards by field injection, so mSP is
 * still unset while the constructor runs.
 */
package com.solvoza.driver.module.recruit.selectcity;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.entity.ResourcesEntity;
import com.cynemex.utils.SP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectCityPresenter extends BasePresenter implements SelectCityContract.Presenter{

    private SelectCityContract.View mView;
    private List<ResourcesEntity> mCityList = new ArrayList<>();

    @Inject
    SP mSP;

    @Inject
    public SelectCityPresenter(SelectCityContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getAllCity() {
        // Casts the view to Fragment to reach resources. The view must therefore be an attached
        // Fragment; otherwise the cast or getResources throws.
        Fragment fragment = (Fragment)mView;
        List<ResourcesEntity> citys = new ArrayList<>();
        List<String> stringList = Arrays.asList(fragment.getResources().getStringArray(R.array.city_array));
        // Creates one entity per array item, in array order, with only the name set.
        for (String s : stringList) {
            ResourcesEntity entity = new ResourcesEntity();
            entity.setName(s);
            citys.add(entity);
        }
        // Delivers the list synchronously on the caller's thread.
        mView.showAllCitys(citys);
    }
    
    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
