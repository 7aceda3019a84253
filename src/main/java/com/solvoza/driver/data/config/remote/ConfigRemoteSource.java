/*
 * Serves the network half of ConfigSource by passing each Observable-returning call straight to
 * the injected CommonApi, with no retry, threading or mapping of its own. The four save/get text
 * pairs are left to ConfigLocalSource, which ConfigRepository uses for them instead of this class.
 */
package com.solvoza.driver.data.config.remote;

import com.solvoza.driver.api.CommonApi;
import com.solvoza.driver.data.config.ConfigSource;
import com.solvoza.driver.data.entity.ConfigEntity;
import com.solvoza.driver.data.entity.GovernEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigRemoteSource implements ConfigSource {

    private final CommonApi mCommonApi;

    /**
     * The constructor is package-private, so this class is built through
     * ConfigRemoteSource_Factory, which sits in the same package.
     */
    @Inject
    ConfigRemoteSource(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return mCommonApi.variable();
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mCommonApi.getGovern();
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        // The order id goes to the API unchanged.
        return mCommonApi.removePayCache(orderId);
    }

    @Override
    public Observable<String> payCallback(String result) {
        return  mCommonApi.payCallback(result);
    }

    @Override
    public void saveAbout(String about) {

    }

    @Override
    public String getAbout() {
        return null;
    }

    @Override
    public void savePriceRules(String priceRules) {

    }

    @Override
    public String getPriceRules() {
        return null;
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {

    }

    @Override
    public String getRuleExplain() {
        return null;
    }

    @Override
    public void saveAgress(String agress) {

    }

    @Override
    public String getAgress() {
        return null;
    }
}
