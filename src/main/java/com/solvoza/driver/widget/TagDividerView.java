/*
 * A divider with a text label in the middle; the label comes from android:text in XML and can be
 * replaced through setText.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.driver.R;

/**
 *des:分割线，中间带标签
 */

public class TagDividerView extends LinearLayout {
    TextView tv;
    private static final int[] mAttr = new int[] {android.R.attr.text};

    public TagDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mAttr holds only android:text, so index 0 is that attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, mAttr);
        String mText = a.getString(0);
        a.recycle();

        initView(context, mText);
    }

    private void initView(Context context, String text) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with this as the root, so the layout's views are attached directly to this
        // view.
        LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.layout_tagdivider, this);
        tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(text);
    }
    public void setText(int resid) {
        tv.setText(resid);
    }

    public void setText(String text) {
        tv.setText(text);
    }
}
