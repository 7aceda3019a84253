/*
 * A three-dot loading indicator whose highlighted dot moves one place each second. mTickCount
 * drives the state. At -1 (after hide), nothing is drawn and no redraw is scheduled. At 0 (just
 * after show), the first frame only waits one second while alpha is still 0. From 1 on, the view
 * is opaque and draws the dots. show resets the counter and sets a top margin; hide stops the
 * loop. The colours, radius and padding come from XML, with LoadingViewDefStyle as the fallback.
 */
package com.cynemex.view.loadingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cynemex.base.R;

/**
 *
 * 自定义点点点 ...  正在加载的view
 */
public class LoadingView extends View {
    private Paint mPaint;
    private int mLightSpotColor = 0xff00aaff;//高亮点颜色
    private int mSpotColor = 0xff666666;//默认颜色
    private int mTickCount;
    /**
     * These defaults are returned unchanged by getDimension when no attribute or style value
     * exists, so they act as raw pixels.
     */
    private float mRadius = 2;
    private float mPadding = 1;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LoadingView, 0, R.style.LoadingViewDefStyle);

        mLightSpotColor = typedArray.getColor(
                R.styleable.LoadingView_light_spot_color, mLightSpotColor);
        mSpotColor = typedArray.getColor(
                R.styleable.LoadingView_spot_color, mSpotColor);
        mRadius = typedArray.getDimension(
                R.styleable.LoadingView_spot_radius, mRadius);
        mPadding = typedArray.getDimension(
                R.styleable.LoadingView_spot_padding, mPadding);

        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        mPaint = new Paint();
        // Being clickable lets the view consume touches on it instead of passing them to views
        // behind it.
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning without posting another redraw is what ends the animation loop after hide.
        if (mTickCount < 0) { // 不显示
            return;
        }

        if (mTickCount < 2) { // 透明
            // On the first frame after show, the counter moves to 1 and a redraw is scheduled a
            // second later without drawing, so nothing appears during that second.
            if (mTickCount == 0) {
                mTickCount++;
                postInvalidateDelayed(1000);
                return;
            } else {
                // Reached only when the counter is 1; it undoes the alpha of 0 that show set.
                setAlpha(1f);
            }
        }

        // Counter 1 gives 0 (middle), 2 gives 1 (right), 3 gives -1 (left), and 4 gives 0 again,
        // so the highlight cycles middle, right, left.
        final int highLightIndex = mTickCount % 3 - 1; // 0 1 2 --> -1 0 1

        for (int index = -1; index <= 1; index++) {
            mPaint.setColor(index == highLightIndex ? mLightSpotColor
                    : mSpotColor);
            // Each dot sits at centre + index·(2r + padding); with r = 2 and padding = 1 the
            // offsets are -5, 0 and 5 px.
            canvas.drawCircle(getWidth() / 2 + index
                            * (2 * mRadius + mPadding), getHeight() / 2, mRadius,
                    mPaint);
        }

        mTickCount++;

        postInvalidateDelayed(1000);
    }

    public void show(boolean anim) {
        // Resetting to 0 restarts the sequence with the one-second invisible frame.
        mTickCount = 0;
        setAlpha(0.0f);
        postInvalidate();
        setVisibility(View.VISIBLE);

        // The cast needs the view to have FrameLayout.LayoutParams; other parent types would
        // throw.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // 外面有titlebar
        if (anim) {
            // true sets no top margin, and false pushes the view down by the head_height
            // dimension.
            params.topMargin = 0;
        } else {
            // 外面无titlebar
            params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.head_height);
        }
    }

    public void hide() {
        // A negative counter makes the next onDraw return without rescheduling.
        mTickCount = -1;
        setVisibility(View.GONE);
    }
}
