/*
 * Builds a segmented slide switch: a row of equal title slots drawn over a track, with a thumb
 * button placed by its left margin. Titles and the starting slot come from XML attributes, and
 * each slot is the configured width divided by the number of titles. A drag calls move and then
 * set, which snaps to the nearest slot and animates there. A tap calls click, which animates
 * straight to the tapped slot. When either animation ends, setPosition fixes the margin,
 * highlights the title and notifies the listener.
 */
package com.solvoza.driver.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.driver.R;

import java.util.ArrayList;
import java.util.List;

public class SlideSwitch extends LinearLayout implements Animation.AnimationListener {

    /**
     * Number of slots, taken from the title count; itemWidth divides by it, so it must be above
     * zero.
     */
    private int lenght;
    public FrameLayout layout;
    public ImageButton btn;
    int itemWidth;
    int currentPosition;
    TranslateAnimation anim;
    /**
     * Thumb's left margin in pixels after the last move; set rounds it to a slot.
     */
    int currentLeft;
    SlideSwithChangeListener listener;
    private LinearLayout ll;
    /**
     * 子项文字
     */
    private String[] titles;
    public List<TextView> viewList = new ArrayList<>();

    public interface SlideSwithChangeListener {
        void onChangePosition(int index);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initSlideSwitch(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideSwitch);
        // Styleable index 1 holds the title array and index 0 the starting slot.
        CharSequence[] array = typedArray.getTextArray(1);
        lenght = array.length;
        titles = new String[lenght];
        for (int i = 0; i < lenght; i++) {
            titles[i] = array[i].toString();
        }
        currentPosition = typedArray.getInteger(0, 0);
        // Only valid slot indexes are kept; anything else falls back to slot 0.
        if (currentPosition < 0 || currentPosition >= lenght) {
            currentPosition = 0;
        }
        typedArray.recycle();
    }

    private void initSlideSwitch(Context context) {
        // Integer division: for example 300 px over 3 titles gives 100 px per slot, and any
        // remainder is dropped.
        itemWidth = getResources().getDimensionPixelSize(R.dimen.slide_width) / lenght;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_slideswitch, this, false);
        addView(view);
        layout = (FrameLayout) view.findViewById(R.id.layout);

        btn = new ImageButton(getContext());
        btn.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding), getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding), getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding), getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding));
        btn.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, getContext().getResources().getDimensionPixelSize(R.dimen.slide_height)));
        btn.setImageResource(R.drawable.sel_slide_button_bg);
        btn.setBackgroundColor(Color.parseColor("#00000000"));
        layout.addView(btn);

        ll = new LinearLayout(getContext());
        ll.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.addView(ll);

        // Zero width with weight 1 splits the row evenly among the titles.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        param.weight = 1;
        for (int i = 0; i < lenght; i++) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.textsize_7));
            tv.setTextColor(getContext().getResources().getColorStateList(R.color.sel_slide_item));
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(param);
            ll.addView(tv);
            viewList.add(tv);
        }

        layout.setOnTouchListener(new SlideLayoutListener(this));
        btn.setOnTouchListener(new SlideBtnListener(this));
        if (titles != null)
            setTitles(titles);
        // Places the thumb without animation; no listener can be set yet, so no callback fires
        // here.
        setPosition(currentPosition);
    }

    public void setTitles(String[] titles) {
        if (titles != null && titles.length >= 0) {
            for (int i = 0; i < viewList.size(); i++) {
                TextView view = viewList.get(i);
                // Titles are read by slot index, so the array needs at least as many entries as
                // there are slots.
                view.setText(titles[i]);
            }
        }
    }

    public void setOnChangeListener(SlideSwithChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Jumps straight to a slot, highlights its title and notifies the listener; onAnimationEnd
     * also calls this to settle an animated move.
     */
    public void setPosition(int position) {
        currentPosition = position;
        move(position, 0);
        setViewListDisplay(position);
        if (null != listener) {
            listener.onChangePosition(currentPosition);
        }
    }

    private void setViewListDisplay(int position) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(i == position);
        }
    }

    public void move(int dx) {
        move(currentPosition, dx);
    }

    /**
     * The thumb is moved by its layout margin rather than a translation, so its laid-out place
     * follows it.
     */
    public void move(int position, int dx) {
        int left = getNewLeft(position, dx);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) btn.getLayoutParams();
        params.setMargins(left, 0, 0, 0);
        btn.requestLayout();
        currentLeft = left;
    }

    /**
     * Clamps to the track, e.g. with itemWidth 100 and 3 slots, slot 2 plus dx 80 gives 280, cut
     * to 200, and slot 0 plus dx -40 gives 0.
     */
    private int getNewLeft(int position, int dx) {
        int left = position * itemWidth + dx;
        if (left < 0) {
            left = 0;
        } else if (left > (lenght - 1) * itemWidth) {
            left = (lenght - 1) * itemWidth;
        }
        return left;
    }

    /**
     * Rounds by adding half a slot: left 160 with itemWidth 100 gives (160 + 50) / 100 = 2, so the
     * thumb animates the last 40 px into slot 2.
     */
    public void set(int dx) {
        //移动开始位置
        move(currentPosition, dx);
        //更新当前位置
        currentPosition = (currentLeft + itemWidth / 2) / itemWidth;
        //开始动画
        starAnim(currentPosition * itemWidth - currentLeft);
    }

    private void starAnim(int offset) {
        // The animation only shifts the drawn image from the current margin; setPosition at its
        // end moves the margin to the target slot.
        anim = new TranslateAnimation(0, offset, 0, 0);
        anim.setDuration(150);
        anim.setFillEnabled(true);// 使其可以控住动画结束的位置
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(this);// 设置动画监听
        btn.startAnimation(anim);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

    /**
     * Both set and click finish here, so the listener fires after the animation rather than on
     * release.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        setPosition(currentPosition);
    }

    public void click(int x) {
        // x is relative to the track; x 250 with itemWidth 100 picks slot 2, and anything past the
        // last slot is held to the last.
        int position = x / itemWidth;
        if (position >= lenght) {
            position = lenght - 1;
        }
        // Tapping the slot already chosen does nothing, not even a callback.
        if (position != currentPosition) {
            int offset = (position - currentPosition) * itemWidth;
            currentPosition = position;
            starAnim(offset);
        }
    }
}
