/*
 * Declares one contract for configuration data that both the local and the remote source
 * implement: Observable-returning calls for server-side data and payment actions, plus synchronous
 * save/get pairs for four text values.
 */
package com.solvoza.driver.data.config;

import com.solvoza.driver.data.entity.ConfigEntity;
import com.solvoza.driver.data.entity.GovernEntity;

import java.util.List;

import rx.Observable;

public interface ConfigSource {

    /**
     * 获取变量配置
     */
    Observable<List<ConfigEntity>> variable();

    /**
     * 获取政策法规
     */
    Observable<GovernEntity> getGovern();

    /**
     * Each save method pairs with the get method that follows it.
     */
    void saveAbout(String about);

    String getAbout();

    void savePriceRules(String priceRules);

    String getPriceRules();

    void saveRuleExplain(String ruleExplain);

    String getRuleExplain();

    void saveAgress(String agress);

    String getAgress();
    /**
     * 移除支付缓存
     */
    Observable<String> removePayCache(String orderId);

    /**
     * 支付回调
     */
    Observable<String> payCallback(String result);

}
