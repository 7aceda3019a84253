package com.solvoza.driver.common;

import android.os.Bundle;

import androidx.core.view.LayoutInflaterCompat;

import com.mikepenz.iconics.context.IconicsLayoutInflater2;

/**
 * BaseActivityWithoutIconics plus Iconics: layouts inflated by the subclasses may show the
 * registered icon fonts in their text.
 */
public class BaseActivity extends BaseActivityWithoutIconics {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inflater factory can be set only once, so it must come before super.onCreate, which
        // would install AppCompat's own.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        super.onCreate(savedInstanceState);
    }
}
