/*
 * Supplies the three main pages to the ViewPager: position 0 is MineFragment, 1 is AppController's
 * home fragment and 2 is its order list, with titles taken from the main_titles array by the same
 * index.
 */
package com.solvoza.driver.module.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppController;
import com.solvoza.driver.module.main.mine.MineFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.main_titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions must match MainActivity's tab mapping; any position outside 0 to 2 throws an
        // Error.
        switch (position) {
            case 0:
                return MineFragment.newInstance();
            case 1:
                return AppController.getHomeFragment();
            case 2:
                return AppController.getOrderListFragment();
            default:
                throw new Error("no this position");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // main_titles needs at least three entries, or position 2 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}
