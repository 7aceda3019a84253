/*
 * Combines the two ConfigSource implementations behind one interface and routes each call by kind.
 * The Observable-returning calls for variable config, govern data, removing a pay cache and the
 * pay callback go to ConfigRemoteSource, while the four save/get text pairs go to
 * ConfigLocalSource. It keeps no state beyond the two injected sources, so it never falls back
 * from one source to the other and never caches remote results. A text value reaches local storage
 * only when a caller passes it to a save method.
 */
package com.solvoza.driver.data.config;

import com.solvoza.driver.data.config.local.ConfigLocalSource;
import com.solvoza.driver.data.config.remote.ConfigRemoteSource;
import com.solvoza.driver.data.entity.ConfigEntity;
import com.solvoza.driver.data.entity.GovernEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigRepository implements ConfigSource{

    /**
     * Both sources are final and set once in the constructor, so the routing cannot change after
     * injection.
     */
    private final ConfigLocalSource mConfigLocalSource;
    private final ConfigRemoteSource mConfigRemoteSource;

    @Inject
    public ConfigRepository(ConfigLocalSource localSource, ConfigRemoteSource remoteSource) {
        this.mConfigLocalSource = localSource;
        this.mConfigRemoteSource = remoteSource;
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return mConfigRemoteSource.variable();
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mConfigRemoteSource.getGovern();
    }

    @Override
    public void saveAbout(String about) {
        mConfigLocalSource.saveAbout(about);
    }

    @Override
    public String getAbout() {
        return mConfigLocalSource.getAbout();
    }

    @Override
    public void savePriceRules(String priceRules) {
        mConfigLocalSource.savePriceRules(priceRules);
    }

    @Override
    public String getPriceRules() {
        return mConfigLocalSource.getPriceRules();
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {
        mConfigLocalSource.saveRuleExplain(ruleExplain);
    }

    @Override
    public String getRuleExplain() {
        return mConfigLocalSource.getRuleExplain();
    }

    @Override
    public void saveAgress(String agress) {
        mConfigLocalSource.saveAgress(agress);
    }

    @Override
    public String getAgress() {
        return mConfigLocalSource.getAgress();
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        return mConfigRemoteSource.removePayCache(orderId);
    }

    @Override
    public Observable<String> payCallback(String result) {
        return mConfigRemoteSource.payCallback(result);
    }
}
