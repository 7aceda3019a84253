/*
 * Hosts the city picker by adding a SelectCityFragment into its fragment container.
 */
package com.solvoza.driver.module.recruit.selectcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity {

    private static final String KEY_ADDRESS_TYPE = "ADDRESS_TYPE";
    private static final String KEY_CAR_TYPE = "CAR_TYPE";

    SelectCityFragment mSelectCityFragment;


    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city);

        // super.onCreate may reattach a restored fragment, and onAttachFragment then fills the
        // field, so this check keeps a second copy from being added.
        if (mSelectCityFragment == null)
            addFragment(R.id.fragment_container,
                    mSelectCityFragment = SelectCityFragment.newInstance());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Captures whichever SelectCityFragment the fragment manager attaches, whether it is new
        // or restored.
        if (fragment instanceof SelectCityFragment)
            mSelectCityFragment = (SelectCityFragment) fragment;
    }
}
