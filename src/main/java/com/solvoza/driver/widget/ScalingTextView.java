/*
 * Collapsible panel with a title, a content text and an arrow. Clicking the arrow area only
 * forwards the click to the listener set through setOnClickListener. The caller then calls open or
 * close, which show or hide the content, change its line limit and turn the arrow. The panel
 * starts closed.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvoza.driver.R;

public class ScalingTextView extends RelativeLayout implements View.OnClickListener {

    private final int DEFAULT_LINE = 0;

    private final int SHOW_CONTENT_NONE_STATE = 0;

    private final int SHRINK_UP_STATE = 1;

    private final int SPREAD_STATE = 2;

    private int state = SHRINK_UP_STATE;

    private TextView tv_title;
    private TextView tv_content;
    private ImageView iv_arrow;
    private LinearLayout ll_arrow;
    private OnClickListener listener;

    public ScalingTextView(Context context) {
        this(context, null);
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout attributes of the layout's root view, so
        // the root is added with default layout params.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_scaling_text_view, null);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_content = rootView.findViewById(R.id.tv_content);
        tv_content.setMaxLines(DEFAULT_LINE);
        tv_content.requestLayout();
        iv_arrow = rootView.findViewById(R.id.iv_arrow);
        ll_arrow = rootView.findViewById(R.id.ll_arrow);
        ll_arrow.setOnClickListener(this);
        addView(rootView);
        // Calling close here sets the collapsed state up front, so a new panel shows only its
        // title, with the arrow at 0 degrees.
        close();
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * 设置内容
     */
    public void setContent(String text) {
        tv_content.setText(text);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.ll_arrow) {
            if (listener != null) listener.onClick();
        }
    }

    public void close() {
        tv_content.setVisibility(GONE);
        tv_content.setMaxLines(DEFAULT_LINE);
        tv_content.requestLayout();
        iv_arrow.setRotation(0);
        state = SHRINK_UP_STATE;
    }

    public void open() {
        tv_content.setVisibility(VISIBLE);
        // Lifting the line limit lets the whole content show; close sets it back to 0 and hides
        // the view. The arrow turns 180 degrees to mark the open state.
        tv_content.setMaxLines(Integer.MAX_VALUE);
        tv_content.requestLayout();
        iv_arrow.setRotation(180);
        state = SPREAD_STATE;
    }

    /**
     * This takes the nested interface, so it overloads rather than overrides View's
     * setOnClickListener. A null listener makes arrow clicks do nothing.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
