/*
 * A title bar built by inflating head_view into this FrameLayout and looking up its title, left,
 * right-image and right-text children. Styled attributes, with HeadViewDefStyle as the fallback,
 * set the texts, the shared text colour and the icons. The public setters and getters then act on
 * those four children. The left view gets a click listener that casts the context to Activity and
 * finishes it, so the view must be created with an Activity context. When XML gives both a right
 * image and right text, the text is processed last and wins.
 */
package com.cynemex.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.base.R;

/**
 *
 * 自定义头部view , 自带点击事件(没有返回键的号过滤点击)
 */
public class HeadView extends FrameLayout {

    private TextView mTitle;
    private TextView mLeft;
    private ImageView mRight;
    private TextView mRightTxt;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        LayoutInflater.from(context).inflate(R.layout.head_view, this);
        // Reading through the theme with defStyleAttrs and HeadViewDefStyle lets values missing
        // from the XML come from that style.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.HeadView, defStyleAttrs, R.style.HeadViewDefStyle);

        mTitle = (TextView) findViewById(R.id.tx_head_title);
        mLeft = (TextView) findViewById(R.id.img_head_left);
        mRight = (ImageView) findViewById(R.id.img_head_right);
        mRightTxt = (TextView) findViewById(R.id.tx_head_right);

        // 标题内容
        String titleTxt = typedArray.getString(R.styleable.HeadView_head_title);
        // getString gives null when neither the XML nor the style supplies a title.
        mTitle.setText(titleTxt);
        //标题字体颜色
        int defColor = context.getResources().getColor(R.color.text_color);
        // One colour is used for both the title and the right-hand text.
        int color = typedArray.getColor(R.styleable.HeadView_text_color, defColor);
        mTitle.setTextColor(color);
        mRightTxt.setTextColor(color);

        //头部左侧图标
        int leftImage = typedArray.getResourceId(R.styleable.HeadView_left_image, 0);
        // A resource id of 0 means no left image was given, and the left view keeps the visibility
        // the layout gives it.
        if (leftImage != 0) {
            mLeft.setCompoundDrawablesWithIntrinsicBounds(leftImage, 0, 0, 0);
            mLeft.setVisibility(View.VISIBLE);
        }

        //头部右侧图标
        int rightImage = typedArray.getResourceId(R.styleable.HeadView_right_image, 0);
        if (rightImage != 0) {
            mRight.setImageResource(rightImage);
            mRight.setVisibility(View.VISIBLE);
            mRightTxt.setVisibility(View.GONE);
        }

        //头部右侧文本
        String rightTxt = typedArray.getString(R.styleable.HeadView_right_text);
        // This runs after the right-image check, so a non-empty right text shows the text and
        // hides the image even if an image was also set.
        if (!TextUtils.isEmpty(rightTxt)) {
            mRightTxt.setText(rightTxt);
            mRightTxt.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.GONE);
        }

        //头部左侧事件, 点击关闭当前界面
        mLeft.setOnClickListener(v -> {
            ((Activity) context).finish();
        });
        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int title) {
        mTitle.setText(title);
    }

    public void setLeftVisibility(boolean f) {
        // Hiding uses INVISIBLE, so the left view keeps its layout space, unlike the right-side
        // setters, which use GONE.
        mLeft.setVisibility(f ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightImageVisibility(boolean f) {
        mRight.setVisibility(f ? View.VISIBLE : View.GONE);
    }

    public void setRightTxtVisibility(boolean f) {
        mRightTxt.setVisibility(f ? View.VISIBLE : View.GONE);
    }

    public void setRightTxt(String str) {
        mRightTxt.setText(str);
    }

    public void setRightTxt(int id) {
        mRightTxt.setText(id);
    }

    /**
     * The left view already carries the finish-activity listener, so setting another click
     * listener on it replaces that behaviour.
     */
    public View getLeftView() {
        return mLeft;
    }

    public View getRightView() {
        return mRight;
    }

    public View getRightTextView() {
        return mRightTxt;
    }
}
