/*
 * Lets the user drag the thumb button of a SlideSwitch. On touch-down it records the finger's
 * screen X. Each move shifts the thumb by the offset from that point, and release hands the final
 * offset to the switch, which snaps it to a slot.
 */
package com.solvoza.driver.widget.slide;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按钮触摸监听
 */
public class SlideBtnListener implements View.OnTouchListener {
    SlideSwitch mSlideSwitch;
    float downX;

    public SlideBtnListener(SlideSwitch slideSwitch) {
        mSlideSwitch = slideSwitch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the track's parent, such as a scrolling container, from taking over the
                // gesture while the thumb is held.
                mSlideSwitch.layout.getParent().requestDisallowInterceptTouchEvent(true);
                mSlideSwitch.btn.setSelected(true);
                // Raw screen X is used because the button itself moves under the finger, so an X
                // relative to the view would drift during the drag.
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                mSlideSwitch.layout.getParent().requestDisallowInterceptTouchEvent(true);
                mSlideSwitch.btn.setSelected(true);
                int dx = (int) (event.getRawX() - downX);
                mSlideSwitch.move(dx);
                break;
            case MotionEvent.ACTION_UP:
                mSlideSwitch.layout.getParent().requestDisallowInterceptTouchEvent(false);
                mSlideSwitch.btn.setSelected(false);
                dx = (int) (event.getRawX() - downX);
                mSlideSwitch.set(dx);
                break;
        }
        // Returning true on down keeps the move and up events coming to this listener.
        return true;
    }
}
