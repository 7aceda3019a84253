/*
 * Wraps a plain Dialog built from dialog_content, with a title, content text, a cancel button and
 * an affirm button. Setters chain by returning this. Choosing the one-click listener hides the
 * cancel button, and the two-click listener shows it. Any button click first dismisses the dialog
 * and then calls the matching listener.
 */
package com.solvoza.driver.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvoza.driver.R;

public class ContentDialog implements View.OnClickListener {

    private Dialog dialog;
    private TextView dialog_title, dialog_content, dialog_cancel, dialog_affirm;

    private Context context;

    private OnOneClickListener mOnOneClickListener;
    private OnTwoClickListener mOnTwoClickListener;

    public ContentDialog(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * The cancel button and the title start hidden, so a dialog with no title and no two-click
     * listener shows only the content and the affirm button.
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_content);
        dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        dialog_content = (TextView) dialog.findViewById(R.id.dialog_content);
        dialog_cancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
        dialog_affirm = (TextView) dialog.findViewById(R.id.dialog_affirm);
        dialog_cancel.setOnClickListener(this);
        dialog_affirm.setOnClickListener(this);
        dialog_cancel.setVisibility(View.GONE);
        dialog_title.setVisibility(View.GONE);
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    /**
     * A null or empty title hides the title view again rather than showing it blank.
     */
    public ContentDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            dialog_title.setText(title);
            dialog_title.setVisibility(View.VISIBLE);
        } else {
            dialog_title.setVisibility(View.GONE);
        }
        return this;
    }

    public ContentDialog setContent(String content) {

        dialog_content.setText(content);
        return this;
    }

    public void setAffirmDismiss() {
        dialog_affirm.setVisibility(View.GONE);
    }

    public ContentDialog setCancelContent(String content) {
        dialog_cancel.setText(content);
        return this;
    }

    /**
     * The argument is a color resource id, resolved through the context's resources, not a packed
     * color value.
     */
    public ContentDialog setCancelContentColor(int color) {
        dialog_cancel.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public ContentDialog setAffirmContent(String content) {
        dialog_affirm.setText(content);
        return this;
    }

    public ContentDialog setAffirmContentColor(int color) {
        dialog_affirm.setTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * The context must be an Activity, or the cast throws. Showing is skipped while that Activity
     * is finishing.
     */
    public void show() {
        if (!((Activity)context).isFinishing()){
            dialog.show();
        }
    }

    /**
     * The dialog is dismissed before any callback runs. Affirm calls both listeners if both are
     * set. Cancel reaches only the two-click listener.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if (mOnTwoClickListener != null) {
                    mOnTwoClickListener.onCancel();
                }
                break;
            case R.id.dialog_affirm:
                if (mOnOneClickListener != null) {
                    mOnOneClickListener.onAffirm();
                }
                if (mOnTwoClickListener != null) {
                    mOnTwoClickListener.onAffirm();
                }
                break;
        }

    }

    /**
     * 单按钮点击事件回调接口
     */
    public interface OnOneClickListener {
        void onAffirm();
    }

    /**
     * 双按钮点击事件回调接口
     */
    public interface OnTwoClickListener {
        void onAffirm();

        void onCancel();
    }

    /**
     * Hides the cancel button. Whichever of the two listener setters is called last decides its
     * visibility.
     */
    public ContentDialog setOnOneClickListener(
            OnOneClickListener mClickListener) {
        this.mOnOneClickListener = mClickListener;
        dialog_cancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Makes the cancel button visible, since onCancel is reachable only through it.
     */
    public ContentDialog setOnTwoClickListener(
            OnTwoClickListener mClickListener) {
        this.mOnTwoClickListener = mClickListener;
        dialog_cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
