/*
 * Driver center screen that inflates its layout and, on attach, has a Dagger component inject its
 * DriverCenterPresenter, passing this fragment to DriverCenterModule.
 */
package com.solvoza.driver.module.account.center;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import com.solvoza.driver.module.account.center.dagger.DriverCenterModule;

import javax.inject.Inject;

/**
 * 司机个人中心页面
 */
public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {
    public static DriverCenterFragment newInstance(){
        return new DriverCenterFragment();
    }
    @Inject
    DriverCenterPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The view is also kept in the inherited mView.
        mView = inflater.inflate(R.layout.fragment_driver_center,container,false);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, before onCreateView runs, so mPresenter is set
        // before any view exists.
        DaggerDriverCenterComponent
                .builder()
                .appComponent(getAppComponent())
                .driverCenterModule(new DriverCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAvatar(String url) {

    }
}
