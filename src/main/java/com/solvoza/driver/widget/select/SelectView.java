/*
 * A row holding a hint-bearing text and a delete icon, both of which report taps to one
 * ActionListener. A tap never changes the text by itself: the listener decides what happens, and
 * setText is what shows or hides the delete icon.
 */
package com.solvoza.driver.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.driver.R;

/**
 * 选择项(hint为提示文字): 点击文字选择, 有内容时显示删除按钮, 点击删除清除
 */
public class SelectView extends LinearLayout {

    private final TextView mTvText;
    private final ImageView mIvDelete;
    private ActionListener mListener;

    public interface ActionListener {
        void onClick(SelectView selectView);

        void onDelete(SelectView selectView);
    }

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvText = new TextView(context);
        // Only android:hint is read from the layout attributes, and the TypedArray is recycled
        // once it has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mTvText.setHint(array.getString(0));
        array.recycle();
        // Width 0 with weight 1 lets the text fill whatever space the icon leaves.
        addView(mTvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIvDelete = new ImageView(context);
        mIvDelete.setImageResource(R.drawable.select_delete);
        addView(mIvDelete);
        mTvText.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(this);
        });
        mIvDelete.setOnClickListener(v -> {
            if (mListener != null) mListener.onDelete(this);
        });
        // Starting with empty text hides the delete icon.
        setText(null);
    }

    public void setOnActionListener(ActionListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        mTvText.setText(text);
        mIvDelete.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
