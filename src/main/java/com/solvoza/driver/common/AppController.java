/*
 * Chooses the Fragment used for the home view, the home button area and the order list. When
 * AppConfig.isCarpool() is true, it loads a class by its fully qualified name through reflection.
 * Otherwise it calls the newInstance factory of a fragment class imported directly.
 */
package com.solvoza.driver.common;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.module.main.duty.DutyFragment;
import com.solvoza.driver.module.main.home.HomeFragment;
import com.solvoza.driver.module.order.list.OrderListFragment;

public class AppController {

    private static final String CARPOOL_HOME = "com.taxi.driver.carpool.home.HomeFragment";

    private static final String CAPOOL_HOME_BTN = "com.taxi.driver.carpool.home.HomeBtnFragment";

    private static final String CAPOOL_ORDER_LIST = "com.taxi.driver.carpool.order.OrderListFragment_Carpool";

    public static Fragment getHomeFragment() {
        if (AppConfig.isCarpool()) {
            return getFragment(CARPOOL_HOME);
        }
        return HomeFragment.newInstance();
    }

    public static Fragment getHomeBtnFragment() {
        if (AppConfig.isCarpool()) {
            return getFragment(CAPOOL_HOME_BTN);
        }
        return DutyFragment.newInstance();
    }

    public static Fragment getOrderListFragment() {
        if (AppConfig.isCarpool()) {
            return getFragment(CAPOOL_ORDER_LIST);
        }
        return OrderListFragment.newInstance();
    }

    /**
     * Loads the class named by url and calls its no-argument constructor. If the class is missing,
     * abstract or has an inaccessible constructor, the stack trace is printed and null is
     * returned, so the carpool branches of the getters above can return null.
     */
    private static Fragment getFragment(String url) {
        try {
            Class clazz = Class.forName(url);
            return (Fragment) clazz.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

}
