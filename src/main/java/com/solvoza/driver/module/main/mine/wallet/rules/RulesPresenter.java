/*
 * Serves the rules screen by passing its rule page path straight through from the config
 * repository. The view and the repository both arrive through the injected constructor, and the
 * view is stored but never called here.
 */
package com.solvoza.driver.module.main.mine.wallet.rules;

import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.config.ConfigRepository;

import javax.inject.Inject;

public class RulesPresenter extends BasePresenter implements RulesContract.Presenter {
    private ConfigRepository mConfigRepository;
    private RulesContract.View mView;

    @Inject
    public RulesPresenter(RulesContract.View view, ConfigRepository configRepository){
        mView = view;
        mConfigRepository = configRepository;
    }

    @Override
    public String getRuleExplain() {
        return mConfigRepository.getRuleExplain();
    }
}
