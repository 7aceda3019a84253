package com.solvoza.driver.module.main.mine;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.GovernEntity;
import com.solvoza.driver.module.vo.MineVO;

public interface MineContract {

    interface View extends IBaseView<Presenter> {

        void showDriverInfo(MineVO mine);

        void setMessageLogo(GovernEntity.MessageBean message);

        void invite(GovernEntity.InviteBean invite);
    }

    interface Presenter extends IBasePresenter {

        int getDriverType();

        void getInvite();

    }

}
