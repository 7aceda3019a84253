/*
 * Fragment base that exposes the app-wide Dagger component and reports itself as active only while
 * isAdded() is true.
 */
package com.solvoza.driver.common;

import com.solvoza.driver.common.dagger.AppComponent;
import com.cynemex.base.LibBaseFragment;

public abstract class BaseFragment extends LibBaseFragment {

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public boolean isActive() {
        return isAdded();
    }

}
