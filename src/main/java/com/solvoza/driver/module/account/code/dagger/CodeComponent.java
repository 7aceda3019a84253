package com.solvoza.driver.module.account.code.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.account.code.CodeActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

/**
 * "获取短信"界面初始化类。依赖于AppComponent。
 */
@FragmentScrop
@Component(dependencies = AppComponent.class,
        modules = CodeModule.class)
public interface CodeComponent {
    /**
     * 将此类注入CodeActivity中
     *
     * @param codeActivity CodeActivity
     */
    void inject(CodeActivity codeActivity);
}
