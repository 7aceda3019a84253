/*
 * A three-tab bar whose selected tab is shown in orange with a visible underline, while the others
 * revert to white with hidden underlines. Clicks on the three containers go through selectTab,
 * which restyles via setTextLine and, unless told otherwise, calls the matching
 * OnTabSelectListener method. currentPosition filters out repeat selections, and nothing is
 * restyled until a listener has been set.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvoza.driver.R;

/**
 * Description : 自定义TabView来实现其它两个页面的联动
 */

public class TabView extends FrameLayout implements View.OnClickListener {

    private TextView mTabMy; // 首页(我的)

    private TextView mTabPao; // 路跑

    private TextView mTabOrder; // 查单

    private View mTabMyLine;

    private View mTabPaoLine;

    private View mTabOrderLine;

    private OnTabSelectListener onTabSelectListener;

    /**
     * -1 means none selected, so the first selectTab call for any tab proceeds.
     */
    private int currentPosition = -1; // 当前选中的Tab位置

    private Context context;

    public TabView(Context context) {
        super(context);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_tab, null);
        addView(view);
        this.mTabMy = (TextView) view.findViewById(R.id.tv_tab_my);
        this.mTabPao = (TextView) view.findViewById(R.id.tv_pao);
        this.mTabOrder = (TextView) view.findViewById(R.id.tv_tab_order);

        mTabMyLine = view.findViewById(R.id.my_tab_line);
        mTabPaoLine = view.findViewById(R.id.tv_pao_line);
        mTabOrderLine = view.findViewById(R.id.tv_tab_order_line);

        // Looked up on this view, which finds them because the inflated layout was added as a
        // child just above.
        findViewById(R.id.ll_tab_my).setOnClickListener(this);
        findViewById(R.id.ll_tab_pao).setOnClickListener(this);
        findViewById(R.id.ll_tab_order).setOnClickListener(this);
        // 默认选中首页(我的)
        selectTab(0, false);
        // The selectTab call above returns early because no listener exists during construction,
        // so tab 0 is recorded as current here without being restyled; a later selectTab(0, ...)
        // is then stopped by the same-position check.
        currentPosition = 0;
    }

    /**
     * 设置选中状态
     * 
     * @param position
     *            位置：0代表首页(我的)Tab 1代表路跑Tab 2代表查单Tab
     * @param change
     *            为false时回调OnTabSelectListener，为true时不回调
     */
    public void selectTab(int position, boolean change) {
        // Without a listener the call does nothing: no restyling and no change to currentPosition.
        if (onTabSelectListener == null) {
            return;
        }
        if (currentPosition == position) {
            return;
        }
        // Set before the switch, so an out-of-range position is stored as is while the default
        // case styles and notifies tab 0.
        currentPosition = position;
        switch (position) {
            case 0: // 首页(我的)
            default:
                setTextLine(position, mTabMy, mTabMyLine);
                if (!change) {
                    onTabSelectListener.onTabMyClick();
                }
                break;
            case 1: // 路跑
                setTextLine(position, mTabPao, mTabPaoLine);
                if (!change) {
                    onTabSelectListener.onTabPaoClick();
                }
                break;
            case 2: // 查单
                setTextLine(position, mTabOrder, mTabOrderLine);
                if (!change) {
                    onTabSelectListener.onTabOrderClick();
                }
                break;
        }
    }

    /**
     * Resets every tab to white and hides all underlines, then highlights the target. Only tabs 0
     * and 2 are reset to 14sp normal, and only a target other than position 1 becomes bold at
     * 16sp, so tab 1 keeps the size and typeface from its layout.
     */
    public void setTextLine(int position, TextView mTabTarget, View mTabTargetLine) {
        mTabMy.setTextColor(context.getResources().getColor(R.color.white));
        mTabPao.setTextColor(context.getResources().getColor(R.color.white));
        mTabOrder.setTextColor(context.getResources().getColor(R.color.white));

        mTabMy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTabOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        mTabMy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTabOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTabMyLine.setVisibility(View.INVISIBLE);
        mTabPaoLine.setVisibility(View.INVISIBLE);
        mTabOrderLine.setVisibility(View.INVISIBLE);


        mTabTarget.setTextColor(context.getResources().getColor(R.color.color_FF8929));
        if(position!=1) {
            mTabTarget.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTabTarget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        mTabTargetLine.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_my: // 首页(我的)
                selectTab(0, false);
                break;
            case R.id.ll_tab_pao: // 路跑
                selectTab(1, false);
                break;
            case R.id.ll_tab_order: // 查单
                selectTab(2, false);
                break;
        }
    }

    /**
     * Must be set before selectTab has any effect.
     */
    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public interface OnTabSelectListener {

        /**
         * 首页(我的)选中
         */
        void onTabMyClick();

        /**
         * 路跑
         */
        void onTabPaoClick();

        /**
         * 查单
         */
        void onTabOrderClick();
    }

}
