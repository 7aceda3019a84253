/*
 * A spinning ring stroked with a sweep gradient between two colours. The colours and stroke width
 * come from XML, and the width defaults to 7 dp converted by dp2px. onSizeChanged stores the
 * centre, builds the arc rectangle inset by the stroke width, and builds a gradient shader centred
 * on the view. onDraw rotates the canvas by the negative current angle, moves the angle on 2
 * degrees, strokes a full circle and calls invalidate, so the view is redrawn again right away on
 * every frame it is drawn. setRingColor rebuilds the shader and resets the angle.
 */
package com.cynemex.view.loadingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.cynemex.base.R;

/**
 *
 * 自定义带二个颜色渐变的圆环
 */
public class RingLoading extends View {

    /**
     * 圆环宽度
     */
    private int mRingWidth = 7;
    /**
     * 圆环第一种颜色
     */
    private int mRingStartColor = 0xFFF99359;
    /**
     * 圆环第二种颜色
     */
    private int mRingEndColor = 0xF5A623;
    /**
     * 圆环画笔
     */
    private Paint mPaint;
    /**
     * 用于确定圆环的位置
     */
    private RectF mRectF;
    /**
     * 当前角度
     */
    private float mCurrentAngle = 0;
    /**
     * Two colours with null positions, which SweepGradient spreads evenly around the full circle.
     */
    private int[] mGradientColor;
    private int mWidth;
    private int mHeight;

    public RingLoading(Context context) {
        this(context, null);
    }

    public RingLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingLoading);
        mRingStartColor = typedArray.getColor(R.styleable.RingLoading_ring_start_color, mRingStartColor);
        mRingEndColor = typedArray.getColor(R.styleable.RingLoading_ring_end_color, mRingEndColor);
        // getDimensionPixelOffset truncates the XML value; the fallback is 7 dp converted here,
        // for example 21 px at density 3.
        mRingWidth = typedArray.getDimensionPixelOffset(R.styleable.RingLoading_ring_width, dp2px(context, mRingWidth));
        typedArray.recycle();

        mGradientColor = new int[]{mRingStartColor, mRingEndColor};
        /*初始化画笔*/
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the width and height, used as the rotation centre and the gradient centre.
        mWidth = w / 2;
        mHeight = h / 2;
        /*确定圆环的位置*/
        mRectF = new RectF(mRingWidth, mRingWidth, w - mRingWidth, h - mRingWidth);
        /*渐变色*/
        Shader shader = new SweepGradient(mWidth, mHeight, mGradientColor, null);
        // The stroke is centred on the arc path, so insetting the rect by the full stroke width
        // leaves half a stroke of margin. A 200 px view with a 21 px stroke uses 21..179 and
        // reaches out to 10.5 px. The shader depends on the centre, so it is rebuilt on every size
        // change.
        mPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /*反方向旋转*/
        canvas.rotate(-mCurrentAngle, mWidth, mHeight);

        // The angle steps 0, 2, … 360, then goes back to 0.
        if (mCurrentAngle >= 360) {
            mCurrentAngle -= 360;
        } else {
            mCurrentAngle += 2;
        }
        /*画圆环*/
        canvas.drawArc(mRectF, 0, 360, false, mPaint);
        /*再次绘制*/
        invalidate();
    }

    /**
     * 把dp值转为像素
     *
     * @param context
     * @param dp
     * @return
     */
    public int dp2px(Context context, float dp) {
        // The 0.5 rounds to the nearest pixel, so 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置圆环的颜色
     *
     * @param startColor
     * @param endColor
     */
    public void setRingColor(int startColor, int endColor) {
        mRingStartColor = startColor;
        mRingEndColor = endColor;
        // Restarts the rotation from 0 with the new colours.
        mCurrentAngle = 0;
        // mWidth and mHeight are 0 before the first onSizeChanged, but that callback rebuilds the
        // shader from mGradientColor anyway.
        mGradientColor = new int[]{mRingStartColor, mRingEndColor};
        Shader shader = new SweepGradient(mWidth, mHeight, mGradientColor, null);
        mPaint.setShader(shader);
        // Redraws with the new shader.
        invalidate();
    }
}
