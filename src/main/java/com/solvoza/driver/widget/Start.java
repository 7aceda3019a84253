/*
 * Star rating row: a horizontal container of five image views. It shows as many filled stars as
 * the whole part of the level, then empty ones up to five. Both drawables can be set in XML and
 * fall back to built-in star resources. A new view starts at level 0, with five empty stars.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solvoza.driver.R;

public class Start extends RelativeLayout {

    private LinearLayout ll;
    /**
     * One LayoutParams object, with a right margin of the large padding dimension, is shared by
     * every star view.
     */
    private LinearLayout.LayoutParams params;

    private static final int MAX_LEVEL = 5;
    private int start_icon;
    private int start_empty_icon;

    public Start(Context context) {
        this(context, null);
    }

    public Start(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Start(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Start);
        // attribute indices within R.styleable.Start
        start_icon = typedArray.getResourceId(1, R.drawable.xingxing);
        start_empty_icon = typedArray.getResourceId(0, R.drawable.xingxing_gray);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_start_level, null);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.padding_large), 0);
        ll = view.findViewById(R.id.ll);
        addView(view);
        setLevel(0);
    }

    public void setLevel(double level) {
        // Levels above five are ignored and leave the current stars as they are.
        if (level > MAX_LEVEL) {
            return;
        }
        // The old stars are removed first, so each call rebuilds the row from scratch.
        ll.removeAllViews();
        // The fractional part is dropped, so a level of 3.7 shows three filled and two empty
        // stars.
        int nLevel = (int) level;
        if (level == 0) {
            for (int i = 0; i < MAX_LEVEL; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setLayoutParams(params);
                iv.setImageResource(start_empty_icon);
                ll.addView(iv);
            }
        } else {
            for (int i = 0; i < nLevel; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setLayoutParams(params);
                iv.setImageResource(start_icon);
                ll.addView(iv);
            }
            for (int i = 0; i < MAX_LEVEL - nLevel; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setLayoutParams(params);
                iv.setImageResource(start_empty_icon);
                ll.addView(iv);
            }
        }
    }
}
