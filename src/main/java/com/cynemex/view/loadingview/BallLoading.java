/*
 * A spinner that draws eight white circles of shrinking size on a ring around the view's centre
 * and rotates the set 45 degrees per frame. onSizeChanged stores the centre and ring radius.
 * onDraw advances the angle, draws, and schedules its own redraw 50 ms later, so the animation
 * keeps going as long as the view is drawn. show switches visibility between VISIBLE and GONE.
 */
package com.cynemex.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 * 自定义球批球加载view
 */
public class BallLoading extends View {

    private Paint mPaint;//画笔对象
    /**
     * Set to a tenth of the width, for example 40 px for a 400 px wide view.
     */
    private int mRadius; //园所在路径的半径
    private double mAngle;//旋转的角度
    private int mWidth;//view的宽
    private int mHeight;//view的高
    public BallLoading(Context context) {
        this(context, null);
    }

    public BallLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAngle = 0;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These hold half the size, i.e. the centre point, not the full width and height.
        mWidth = w / 2;
        mHeight = h / 2;
        //主图圆半径
        mRadius = w / 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //旋转角度
        if (mAngle > 360) {
            // Stepping 45 at a time, the angle runs 45, 90, … 360, 405, and on the frame after 405
            // it drops back to 45.
            mAngle -= 360;
        } else {
            mAngle += 45;
        }
        //移动到圆心的位置
        canvas.translate(mWidth, mHeight);
        //画布旋转
        canvas.rotate((float) mAngle);
        //画小圆
        for (int i = 0; i < 8; i++) {
            //圆在大圆上旋转的角度
            double angle = 0.7853981633974483d * i;
            //大圆的坐标系(x,y)
            PointF pointF = circleAt(mRadius, angle);
            //画图
            canvas.drawCircle(pointF.x, pointF.y, 24 - i * 2, mPaint);
        }
        // After drawing circles at 45° (π/4 radian) steps with radii 24 − 2i, from 24 down to 10
        // px, this schedules the next frame 50 ms later, about 20 frames per second.
        postInvalidateDelayed(50);
    }


    /**
     * 是否显示当前view
     *
     * @param isOpen 是否显示
     */
    public void show(boolean isOpen) {
        if (isOpen) {
            setVisibility(VISIBLE);
        } else {
            // GONE also removes the view from layout.
            setVisibility(GONE);
        }

    }


    /**
     * 计算点的应该在的位置
     *
     * @param radius  半径
     * @param radians 弧度
     * @return 坐标
     */
    private PointF circleAt(float radius, double radians) {
        PointF pointf = new PointF();
        // x uses sin and y uses cos, so angle 0 maps to (0, radius), straight below the centre
        // because canvas y grows downward, and π/2 maps to (radius, 0).
        pointf.x = (float) (radius * Math.sin(radians));
        pointf.y = (float) (radius * Math.cos(radians));
        return pointf;
    }
}
