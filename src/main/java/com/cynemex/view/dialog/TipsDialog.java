/*
 * A wrapper around a Dialog that shows a title, a message, and cancel and confirm texts. The whole
 * dialog is built in the constructor through initView. It cannot be cancelled by back press or an
 * outside touch, so only the two buttons close it. Each button tap dismisses the dialog and then
 * reports 0 (cancel) or 1 (confirm) to an optional listener. show and dismiss check isShowing
 * first, so repeated calls do nothing extra.
 */
package com.cynemex.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynemex.base.R;
import com.cynemex.utils.DisplayUtil;

/**
 * 类描述：需要提示的dialog
 * <p>
 */

public class TipsDialog implements View.OnClickListener {

    private Activity context;
    private Dialog dialog;
    private String title;
    private String content;
    private String cancelStr;
    private String sureStr;

    //弹窗渲染完控件后需要设置的内容
    private OnItemClickListener onItemCliclListener;

    /**
     * The fields are assigned before initView because initView reads them to fill the text views.
     */
    public TipsDialog(Activity context, String title, String content, String sureStr, String cancelStr) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_tips);

        TextView title_tv = (TextView) dialog.findViewById(R.id.tv_title);
        TextView content_tv = (TextView) dialog.findViewById(R.id.tv_content);
        TextView cancel_tv = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView sure_tv = (TextView) dialog.findViewById(R.id.tv_sure);
        cancel_tv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);

        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // With no window, the method returns here, so the size settings and the four texts below
        // are applied only when a window exists.
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The product is taken before dividing, so integer math keeps precision: a 1080 px screen
        // gives 1080*4/5 = 864 px.
        lp.width = DisplayUtil.getScreenW(context) * 4 / 5;
        window.setAttributes(lp);

        title_tv.setText(title);
        cancel_tv.setText(cancelStr);
        sure_tv.setText(sureStr);
        content_tv.setText(content);

    }

    @Override
    public void onClick(View v) {
        // The dialog is already closed when the listener runs.
        dismiss();
        if (onItemCliclListener != null) {
            // Only the two button ids produce a callback; any other view id is ignored.
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                onItemCliclListener.ItemClick(0);
            } else if (id == R.id.tv_sure) {
                onItemCliclListener.ItemClick(1);
            }

        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 接口回调
     *
     * @param onItemCliclListener
     */
    public void setOnItemCliclListener(OnItemClickListener onItemCliclListener) {
        // May be set at any time before a tap; null means taps only dismiss.
        this.onItemCliclListener = onItemCliclListener;
    }
}
