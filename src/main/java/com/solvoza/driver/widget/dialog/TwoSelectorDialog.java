/*
 * Shows a two-button prompt with a title, optional content text and cancel and confirm buttons,
 * using the dialog_two_selector layout on top of ExSweetAlertDialog. The overridden setters send
 * button text and click listeners to that layout's own button views. They return this so calls can
 * be chained.
 */
package com.solvoza.driver.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvoza.driver.R;
import com.cynemex.utils.DisplayUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;

public class TwoSelectorDialog extends ExSweetAlertDialog {
    public TwoSelectorDialog(Context context, String title, String content) {
        // Passes null labels, so both buttons keep the text from the layout.
        this(context, title, content, null, null);
    }

    public TwoSelectorDialog(Context context, String title, String content, String cancel, String confirm) {
        super(context, R.layout.dialog_two_selector);
        setCancelable(false);
        setText(R.id.dialog_title, title);
        // Both sizes come from screen width: on a 1080-pixel-wide screen the dialog is 864 by 486
        // pixels.
        setWidth((int)(DisplayUtil.getScreenW(context) * 0.8));
        setHeight((int)(DisplayUtil.getScreenW(context) * 0.45));

        // TextUtils.isEmpty counts null as empty, so null or empty content hides the content view.
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            setText(R.id.dialog_content, content);
        }

        // A null or empty label leaves the button with the text the layout gives it.
        if (!TextUtils.isEmpty(cancel)) {
            setText(R.id.dialog_cancel_button, cancel);
        }

        if (!TextUtils.isEmpty(confirm)) {
            setText(R.id.dialog_confirm_button, confirm);
        }
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmText(String text) {
        setText(R.id.dialog_confirm_button, text);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelText(String text) {
        setText(R.id.dialog_cancel_button, text);
        return this;
    }
}
