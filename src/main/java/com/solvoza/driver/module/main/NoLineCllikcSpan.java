/*
 * Clickable span drawn in the paint's link color without an underline; onClick does nothing, so
 * callers subclass it to act, as PrivacyDialog does.
 */
package com.solvoza.driver.module.main;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 响应点击的文字
 */
public  class NoLineCllikcSpan extends ClickableSpan {
    public NoLineCllikcSpan() {
    }

    //重写updateDrawState方法
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);

    }

    @Override
    public void onClick(View widget) {

    }
}
