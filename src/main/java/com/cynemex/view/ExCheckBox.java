/*
 * An ImageView that acts as a checkbox by keeping its checked state in the view's selected flag.
 * The starting state comes from the checked XML attribute. The view registers itself as its own
 * click listener, so each click first toggles the state and then forwards the click to any
 * listener a caller set.
 */
package com.cynemex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cynemex.base.R;

//有选中状态的
public class ExCheckBox extends ImageView implements View.OnClickListener {

    /**
     * Holds the caller's listener. setOnClickListener is overridden to store it here, so the
     * view's own toggling listener is never replaced.
     */
    private View.OnClickListener mOnClickListener;//点击监听器

    public ExCheckBox(Context context) {
        this(context, null);
    }

    public ExCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExCheckBox);
        boolean chekcked = array.getBoolean(R.styleable.ExCheckBox_checked, false);
        setSelected(chekcked);
        array.recycle();
        // Must call super: this class's setOnClickListener only stores the listener and would
        // never register the toggle.
        super.setOnClickListener(this);
    }

    private void changeChecked() {
        boolean selected = isSelected();
        setSelected(!selected);
    }

    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void onClick(View v) {
        // Toggling before forwarding means the caller's listener already sees the new isChecked
        // value.
        changeChecked();
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.mOnClickListener = l;
    }
}
