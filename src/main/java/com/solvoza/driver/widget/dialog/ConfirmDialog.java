/*
 * Builds a confirmation dialog from the dialog_confirm layout. It shows a title, optional content
 * text and an optional confirm-button label, and its width is 80% of the screen width. The cancel
 * flags are all set to false, and setConfirmClickListener binds the listener to the layout's
 * confirm button.
 */
package com.solvoza.driver.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvoza.driver.R;
import com.cynemex.utils.DisplayUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;

/**
 * 默认的信息类对话框
 */

public class ConfirmDialog extends ExSweetAlertDialog {

    public ConfirmDialog(Context context, String msg, String info, String sure) {

        super(context, R.layout.dialog_confirm);
        setCancelable(false);
        setCancelable1(false);
        setCanceledOnTouchOutside(false);
        setCanceledOnTouchOutside1(false);
        setText(R.id.dialog_title, msg);
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        setWidth((int) (0.8 * DisplayUtil.getScreenW(context)));
        // Empty or null info hides the content view. It is then filled with a single space instead
        // of being left with its layout text.
        if (TextUtils.isEmpty(info)) {
            findViewById(R.id.dialog_content).setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(info)) {
            setText(R.id.dialog_content, info);
        } else {
            setText(R.id.dialog_content, " ");
        }
        // With an empty label the button keeps the text from the layout.
        if (!TextUtils.isEmpty(sure)) {
            setText(R.id.dialog_confirm_button, sure);
        }
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_confirm_button, listener);
        return this;
    }
}
