/*
 * Shows a list of car colour rows and returns the tapped colour to the car-info entry screen.
 * onCreate inflates the layout, then bindView finds each row and sends its clicks to onClick.
 * onClick turns the clicked view's id into a fixed colour name and passes it to setColor. setColor
 * starts CarInfoEntryActivity with that name and closes this screen. bindView must run after
 * setContentView, because the rows exist in the decor view only once the layout is inflated.
 */
package com.solvoza.driver.module.recruit.selectcolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.recruit.CarInfoEntryActivity;

public class SelectColorActivity extends BaseActivity {

    //外部打开
    public static void startIntent(Context mContext){
        Intent intent = new Intent(mContext, SelectColorActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_color_activity);
        // Runs after setContentView so that every findViewById in bindView can find a row; before
        // inflation each lookup would return null and the listener calls would throw.
        bindView(getWindow().getDecorView());
    }

    /**
     * Maps the clicked row's id to its colour name; for example, a tap on R.id.ll_hong calls
     * setColor with the red colour name. An id not listed falls to default, does nothing and
     * leaves the screen open. A new colour needs a layout row, a case here, and a lookup plus
     * listener in bindView.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bai:
                setColor("白色");
                break;
            case R.id.ll_fen:
                setColor("粉色");
                break;
            case R.id.ll_hei:
                setColor("黑色");
                break;
            case R.id.ll_hong:
                setColor("红色");
                break;
            case R.id.ll_huang:
                setColor("黄色");
                break;
            case R.id.ll_hui:
                setColor("灰色");
                break;
            case R.id.ll_jin:
                setColor("金色");
                break;
            case R.id.ll_lan:
                setColor("蓝色");
                break;
            case R.id.ll_lv:
                setColor("绿色");
                break;
            case R.id.ll_qing:
                setColor("青色");
                break;
            case R.id.ll_yin:
                setColor("银色");
                break;
            case R.id.ll_zi:
                setColor("紫色");
                break;
            case R.id.ll_zong:
                setColor("棕色");
                break;
            default:
        }
    }

    /**
     * Hands the chosen name to CarInfoEntryActivity.startIntent2 and then finishes, so pressing
     * back on the entry screen does not return here. The string is passed on as given, with no
     * check against the listed colours.
     */
    public void setColor(String color) {
        CarInfoEntryActivity.startIntent2(this,color);
        finish();
    }

    /**
     * Each ll_ field and its matching mLl field hold the same row, looked up twice by the same id;
     * only the mLl fields receive click listeners.
     */
    private LinearLayout ll_hei;
    private LinearLayout ll_bai;
    private LinearLayout ll_hui;
    private LinearLayout ll_yin;
    private LinearLayout ll_hong;
    private LinearLayout ll_lan;
    private LinearLayout ll_zong;
    private LinearLayout ll_zi;
    private LinearLayout ll_jin;
    private LinearLayout ll_lv;
    private LinearLayout ll_qing;
    private LinearLayout ll_fen;
    private LinearLayout ll_huang;
    private View mLlHei;
    private View mLlBai;
    private View mLlHui;
    private View mLlYin;
    private View mLlHong;
    private View mLlLan;
    private View mLlZong;
    private View mLlZi;
    private View mLlJin;
    private View mLlLv;
    private View mLlQing;
    private View mLlFen;
    private View mLlHuang;

    /**
     * Looks up each of the 13 rows by id, first with a LinearLayout cast and then as a plain View.
     * A row whose id is missing from the layout gives null and a NullPointerException at its
     * listener call. A row of another view type fails the cast with a ClassCastException.
     */
    private void bindView(View rootView) {
        ll_hei = (LinearLayout) rootView.findViewById(R.id.ll_hei);
        ll_bai = (LinearLayout) rootView.findViewById(R.id.ll_bai);
        ll_hui = (LinearLayout) rootView.findViewById(R.id.ll_hui);
        ll_yin = (LinearLayout) rootView.findViewById(R.id.ll_yin);
        ll_hong = (LinearLayout) rootView.findViewById(R.id.ll_hong);
        ll_lan = (LinearLayout) rootView.findViewById(R.id.ll_lan);
        ll_zong = (LinearLayout) rootView.findViewById(R.id.ll_zong);
        ll_zi = (LinearLayout) rootView.findViewById(R.id.ll_zi);
        ll_jin = (LinearLayout) rootView.findViewById(R.id.ll_jin);
        ll_lv = (LinearLayout) rootView.findViewById(R.id.ll_lv);
        ll_qing = (LinearLayout) rootView.findViewById(R.id.ll_qing);
        ll_fen = (LinearLayout) rootView.findViewById(R.id.ll_fen);
        ll_huang = (LinearLayout) rootView.findViewById(R.id.ll_huang);
        mLlHei = rootView.findViewById(R.id.ll_hei);
        mLlBai = rootView.findViewById(R.id.ll_bai);
        mLlHui = rootView.findViewById(R.id.ll_hui);
        mLlYin = rootView.findViewById(R.id.ll_yin);
        mLlHong = rootView.findViewById(R.id.ll_hong);
        mLlLan = rootView.findViewById(R.id.ll_lan);
        mLlZong = rootView.findViewById(R.id.ll_zong);
        mLlZi = rootView.findViewById(R.id.ll_zi);
        mLlJin = rootView.findViewById(R.id.ll_jin);
        mLlLv = rootView.findViewById(R.id.ll_lv);
        mLlQing = rootView.findViewById(R.id.ll_qing);
        mLlFen = rootView.findViewById(R.id.ll_fen);
        mLlHuang = rootView.findViewById(R.id.ll_huang);
        // Every listener forwards the clicked view itself, so onClick can tell the rows apart only
        // by view id.
        mLlHei.setOnClickListener(v -> onClick(v));
        mLlBai.setOnClickListener(v -> onClick(v));
        mLlHui.setOnClickListener(v -> onClick(v));
        mLlYin.setOnClickListener(v -> onClick(v));
        mLlHong.setOnClickListener(v -> onClick(v));
        mLlLan.setOnClickListener(v -> onClick(v));
        mLlZong.setOnClickListener(v -> onClick(v));
        mLlZi.setOnClickListener(v -> onClick(v));
        mLlJin.setOnClickListener(v -> onClick(v));
        mLlLv.setOnClickListener(v -> onClick(v));
        mLlQing.setOnClickListener(v -> onClick(v));
        mLlFen.setOnClickListener(v -> onClick(v));
        mLlHuang.setOnClickListener(v -> onClick(v));
    }
}
