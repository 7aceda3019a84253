/*
 * Shows a centered privacy consent dialog at four fifths of screen width that cannot be cancelled,
 * whose body text links to the user agreement and privacy policy pages. Either button dismisses
 * the dialog first, then reports 0 for cancel or 1 for sure to the listener, if one is set.
 * setTextViewClick is static and can style any TextView the same way.
 */
package com.solvoza.driver.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.module.web.WebActivity;
import com.cynemex.utils.DisplayUtil;
import com.socks.library.KLog;

public class PrivacyDialog implements View.OnClickListener {
    private Activity context;
    private Dialog dialog;

    public PrivacyDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_privacy);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        Window window = dialog.getWindow();
        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // With no window, both the width setting and the linked body text are skipped, leaving
        // tvContent as the layout defines it.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Integer math: on a 1080-pixel-wide screen, 1080 * 4 / 5 gives 864.
        params.width = DisplayUtil.getScreenW(context) * 4 / 5;
        window.setAttributes(params);
        setTextViewClick(context, tvContent);
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs even when no listener is set, so a tap always closes the dialog.
        dismiss();
        if (onItemCliclListener != null) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                onItemCliclListener.ItemClick(0);
            } else if (id == R.id.tv_sure) {
                onItemCliclListener.ItemClick(1);
            }
        }

    }

    public void show() {
        // The isShowing checks turn a repeated show or dismiss into a no-op.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private OnItemClickListener onItemCliclListener;

    public void setOnItemCliclListener(OnItemClickListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }


    public static void setTextViewClick(Context context, TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableStringBuilder clickText = new SpannableStringBuilder();
        text.append(context.getResources().getString(R.string.privacy_content_start));
        clickText.append(context.getResources().getString(R.string.privacy_content_end));
        NoLineCllikcSpan span = new NoLineCllikcSpan() {

            @Override
            public void onClick(View widget) {
                // Opens the user agreement page in WebActivity, using an address built from
                // AppConfig.HOST.
                WebActivity.actionStart(context, AppConfig.HOST + "/h5/driver/userAgreement.yueyue?appid=YOUR_DRIVER_APP_ID"
                        ,"用户协议");
            }
        };

        NoLineCllikcSpan span1 = new NoLineCllikcSpan() {
            @Override
            public void onClick(View widget) {
                // Logs the privacy policy address before opening it in WebActivity.
                KLog.e("是是是", AppConfig.HOST + "/h5/passenger/privacyPolicy?appid=YOUR_PASSENGER_APP_ID");
                WebActivity.actionStart(context, AppConfig.HOST + "/h5/passenger/privacyPolicy?appid=YOUR_PASSENGER_APP_ID"
                ,"隐私政策");
            }
        };
        // Span offsets are character indices into privacy_content_end, 4 up to 10 and 11 up to 17
        // with the end excluded, so that string must be at least 17 characters long or setSpan
        // throws.
        clickText.setSpan(span, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickText.setSpan(span1, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Matching color spans over the same ranges tint both pieces of link text.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF7200));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF7200));
        clickText.setSpan(colorSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickText.setSpan(colorSpan1, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
        // The spans move with clickText when it is appended after the plain start text, so their
        // offsets stay relative to privacy_content_end alone.
        text.append(clickText);
        textView.setText(text);
    }

}
