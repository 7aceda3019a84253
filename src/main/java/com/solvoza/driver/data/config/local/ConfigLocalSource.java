/*
 * Keeps the four configuration text values in the injected SP instance under one fixed key per
 * value, and each save writes under the same key that its matching get reads. The
 * Observable-returning methods of ConfigSource have no local storage here. ConfigRepository sends
 * those calls to ConfigRemoteSource and never to this class.
 */
package com.solvoza.driver.data.config.local;

import com.solvoza.driver.data.config.ConfigSource;
import com.solvoza.driver.data.entity.ConfigEntity;
import com.solvoza.driver.data.entity.GovernEntity;
import com.cynemex.utils.SP;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigLocalSource implements ConfigSource{

    private SP mSP;

    /**
     * These keys must stay distinct and unchanged: renaming one makes its getter stop reading
     * values saved under the old key, and sharing one would let two values overwrite each other.
     */
    private static final String ABOUT = "about";
    private static final String PRICERULES = "priceRules";
    private static final String RULEEXPLAIN = "ruleExplain";
    private static final String AGRESS = "agress";

    @Inject
    public ConfigLocalSource(SP sp) {
        this.mSP = sp;
    }

    @Override
    public void saveAbout(String about) {
        // Passes the argument to SP unchanged.
        mSP.putString(ABOUT,about);
    }

    @Override
    public String getAbout() {
        return mSP.getString(ABOUT,"");
    }

    @Override
    public void savePriceRules(String priceRules) {
        mSP.putString(PRICERULES,priceRules);
    }

    @Override
    public String getPriceRules() {
        return mSP.getString(PRICERULES,"");
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {
        mSP.putString(RULEEXPLAIN,ruleExplain);
    }

    @Override
    public String getRuleExplain() {
        return mSP.getString(RULEEXPLAIN,"");
    }

    @Override
    public void saveAgress(String agress) {
        mSP.putString(AGRESS,agress);
    }

    @Override
    public String getAgress() {
        return mSP.getString(AGRESS,"");
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return null;
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return null;
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        return null;
    }

    @Override
    public Observable<String> payCallback(String result) {
        return null;
    }
}
