/*
 * Presenter for the driver center that receives its view and a UserRepository through the injected
 * constructor and keeps both in package-private fields for the contract's request methods.
 */
package com.solvoza.driver.module.account.center;

import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {

    DriverCenterContract.View mView;
    UserRepository mUserRepository;
    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void reqDriverInfo() {

    }

    @Override
    public void reqChangeAvatar() {

    }
}
