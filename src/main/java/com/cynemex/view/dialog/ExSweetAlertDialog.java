/*
 * Builds an alert dialog from a layout: either the default alert layout styled by type, or a
 * caller's own layout. The chainable setters find views by id in the current content, so a custom
 * layout works with setText and setListener as long as it contains those ids. The convenience
 * setters need the default ids. setListener replaces the view's click handler, so the last call
 * for an id wins.
 */
package com.cynemex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.base.R;

/**
 * 提示对话框: 按类型显示图标、内容和确定/取消按钮; 子类可用自己的布局, 用setText/setListener绑定控件.
 * 按钮没有监听时点击关闭对话框.
 */
public class ExSweetAlertDialog extends Dialog {

    public enum AlertDialogType {
        NORMAL_TYPE, SUCCESS_TYPE, WARNING_TYPE, ERROR_TYPE
    }

    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        // Sets the default layout first, because the lookups below need its views.
        this(context, R.layout.dialog_sweet_alert);
        ImageView icon = (ImageView) findViewById(R.id.sweet_icon);
        // Success, warning and error each tint the same icon, and NORMAL_TYPE hides it.
        switch (type) {
            case SUCCESS_TYPE:
                icon.setColorFilter(Color.parseColor("#4CAF50"));
                break;
            case WARNING_TYPE:
                icon.setColorFilter(Color.parseColor("#FF9800"));
                break;
            case ERROR_TYPE:
                icon.setColorFilter(Color.parseColor("#F44336"));
                break;
            default:
                icon.setVisibility(View.GONE);
        }
        // Both buttons start out closing the dialog.
        setListener(R.id.sweet_confirm, null);
        setListener(R.id.sweet_cancel, null);
    }

    public ExSweetAlertDialog(Context context, int layoutId) {
        super(context, R.style.dialog);
        setContentView(layoutId);
    }

    public ExSweetAlertDialog setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
        return this;
    }

    public ExSweetAlertDialog setListener(int viewId, OnSweetClickListener listener) {
        findViewById(viewId).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
        return this;
    }

    public ExSweetAlertDialog setContentText(String text) {
        return setText(R.id.sweet_content, text);
    }

    public ExSweetAlertDialog setConfirmText(String text) {
        return setText(R.id.sweet_confirm, text);
    }

    public ExSweetAlertDialog setCancelText(String text) {
        // Setting the cancel button's text or listener also makes it visible.
        findViewById(R.id.sweet_cancel).setVisibility(View.VISIBLE);
        return setText(R.id.sweet_cancel, text);
    }

    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        return setListener(R.id.sweet_confirm, listener);
    }

    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        findViewById(R.id.sweet_cancel).setVisibility(View.VISIBLE);
        return setListener(R.id.sweet_cancel, listener);
    }

    /**
     * These wrap platform setters that return nothing, so that they can be chained.
     */
    public ExSweetAlertDialog setCancelable1(boolean flag) {
        setCancelable(flag);
        return this;
    }

    public ExSweetAlertDialog setCanceledOnTouchOutside1(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ExSweetAlertDialog setWidth(int width) {
        // The width is in pixels or a LayoutParams constant such as MATCH_PARENT, and it is
        // applied to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        getWindow().setAttributes(lp);
        return this;
    }

    public ExSweetAlertDialog setHeight(int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = height;
        getWindow().setAttributes(lp);
        return this;
    }

    /**
     * 淡出后关闭
     */
    public void dismissWithAnimation() {
        View content = findViewById(android.R.id.content);
        // If there is no content view or the dialog is hidden, it dismisses at once with no
        // animation.
        if (content == null || !isShowing()) {
            dismiss();
            return;
        }
        content.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            dismiss();
            // Restores full opacity so the dialog is not transparent if it is shown again.
            content.setAlpha(1f);
        }).start();
    }
}
