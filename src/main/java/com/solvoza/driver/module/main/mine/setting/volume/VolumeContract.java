/*
 * Declares the contract for the volume screen. The presenter reads and writes the volume mode
 * flag, the fixed volume size and the system volume percentage, and the view adds nothing beyond
 * IBaseView.
 */
package com.solvoza.driver.module.main.mine.setting.volume;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface VolumeContract {
    /**
     * VolumeActivity implements this interface and is handed to the presenter through
     * VolumeModule.
     */
    interface View extends IBaseView<Presenter> {}
    interface Presenter extends IBasePresenter{
        /**
         * 设置音量模式的状态
         * @param isOpen
         */
        void setVolumeType(boolean isOpen);
        //判断设置的音量模式
        boolean isImmobilizationVolum();
        /**
         * 设置固定音量的大小
         * @param size
         */
        void setImmobilizationVolumeSize(int size);
        //获取设置的固定音量大小
        int getImmobilizationVolumeSize();
        /**
         * 更新系统音量大小
         * @param size
         */
        void setSystemVolumeSize(int size);
        //返回目前系统音量的大小（固定大小0-100）
        int getSystemVolumeSize();
    }
}
