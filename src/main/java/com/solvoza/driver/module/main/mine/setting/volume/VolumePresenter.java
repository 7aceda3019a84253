/*
 * Implements the volume contract by passing every read and write straight to UserRepository, with
 * no checks or conversion of its own. VolumePresenter_Factory creates it, and VolumeActivity calls
 * it.
 */
package com.solvoza.driver.module.main.mine.setting.volume;

import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;

import javax.inject.Inject;

public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter {

    private UserRepository mUserRepository;
    private VolumeContract.View mView;
    /**
     * Dagger calls this constructor with the repository from AppComponent and the activity
     * supplied by VolumeModule.
     */
    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        mUserRepository= userRepository;
        mView=view;
    }
    @Override
    public void setVolumeType(boolean isOpen) {
        // VolumeActivity passes true for fixed mode and false for system mode.
        mUserRepository.setVolumeType(isOpen);
    }
    @Override
    public boolean isImmobilizationVolum() {
        return mUserRepository.isImmobilizationVolum();
    }
    @Override
    public void setImmobilizationVolumeSize(int size) {
        mUserRepository.setImmobilizationVolumeSize(size);
    }
    @Override
    public int getImmobilizationVolumeSize() {
        return mUserRepository.getImmobilizationVolumeSize();
    }
    @Override
    public void setSystemVolumeSize(int size) {
        //存储音量比率
        mUserRepository.setSystemVolumeSize(size);
    }
    @Override
    public int getSystemVolumeSize() {
        return mUserRepository.getSystemVolumeSize();
    }
}
