/*
 * Fragment whose only role is to inflate the order popup's slide layout and keep the view in the
 * inherited mView field.
 */
package com.solvoza.driver.module.order.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;

public class OrderSlideFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_order_popup_slide, container, false);
        return mView;
    }
}
