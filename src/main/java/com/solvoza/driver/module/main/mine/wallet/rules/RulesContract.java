/*
 * Pairs the rules screen's presenter, which supplies the rule page path, with its view; the view's
 * presenter type parameter is the wallet contract's presenter.
 */
package com.solvoza.driver.module.main.mine.wallet.rules;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.main.mine.wallet.MyWalletContract;

public interface RulesContract {

    interface Presenter extends IBasePresenter {
        String getRuleExplain();
    }

    interface View extends IBaseView<MyWalletContract.Presenter> {

    }
}
