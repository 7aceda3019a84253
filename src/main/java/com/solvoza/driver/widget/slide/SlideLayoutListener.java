/*
 * Turns a tap on the switch's track into a slot choice. The X of the touch-down, relative to the
 * track, is passed to the switch's click when the finger lifts.
 */
package com.solvoza.driver.widget.slide;

import android.view.MotionEvent;
import android.view.View;

/**
 * 背景触摸监听
 */
public class SlideLayoutListener implements View.OnTouchListener {
    SlideSwitch mSlideSwitch;
    float downX;

    public SlideLayoutListener(SlideSwitch slideSwitch) {
        mSlideSwitch = slideSwitch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mSlideSwitch.layout.getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                mSlideSwitch.layout.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                mSlideSwitch.layout.getParent().requestDisallowInterceptTouchEvent(false);
                // Only the down point counts, so a drag along the track acts as a tap where it
                // began.
                mSlideSwitch.click((int) downX);
                break;
        }
        return true;
    }
}
