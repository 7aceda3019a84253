/*
 * A TextView that places font icons on any of its four sides from custom XML attributes. For each
 * side, init reads an icon name with an optional color and pixel size, builds an Iconics drawable
 * through getDrawable when a name is given, and installs the results as compound drawables. Sides
 * without an icon keep their existing drawable. The one-argument constructor skips init, so icons
 * come only from XML.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;

/**
 * des: 支持在四个方向设置字体图标的TextView
 */

public class TextViewPlus extends TextView {

    int pressed  = android.R.attr.state_pressed;
    int selected = android.R.attr.state_selected;

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context cxt, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, and 0 as the default style resource.
        TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.AllDerectionIcon,
                defStyle, 0);
        if (typedArray == null) {
            return;
        }
        // Indices 0 to 3 are left, top, right and bottom, the order setCompoundDrawables takes
        // below.
        Drawable[] drawables = getCompoundDrawables();
        String leftIcon = typedArray.getString(R.styleable.AllDerectionIcon_lefticon);
        if (!TextUtils.isEmpty(leftIcon)) {
            // Color 0 and size -1 are the fallbacks when the attributes are missing; getDrawable
            // treats both as unset.
            drawables[0] = getDrawable(cxt, leftIcon, typedArray.getColor(R.styleable
                    .AllDerectionIcon_leftcolor, 0), typedArray.getDimensionPixelSize(R
                    .styleable.AllDerectionIcon_lefticonsize, -1));
        }

        String topIcon = typedArray.getString(R.styleable.AllDerectionIcon_topicon);
        if (!TextUtils.isEmpty(topIcon)) {
            drawables[1] = getDrawable(cxt, topIcon, typedArray.getColor(R.styleable
                    .AllDerectionIcon_topcolor, 0), typedArray.getDimensionPixelSize(R
                    .styleable.AllDerectionIcon_topiconsize, -1));
        }


        String rightIcon = typedArray.getString(R.styleable.AllDerectionIcon_righticon);
        if (!TextUtils.isEmpty(rightIcon)) {
            drawables[2] = getDrawable(cxt, rightIcon, typedArray.getColor(R.styleable
                    .AllDerectionIcon_rightcolor, 0), typedArray.getDimensionPixelSize(R
                    .styleable.AllDerectionIcon_righticonsize, -1));
        }

        String bottomIcon = typedArray.getString(R.styleable.AllDerectionIcon_bottomicon);
        if (!TextUtils.isEmpty(bottomIcon)) {
            drawables[3] = getDrawable(cxt, bottomIcon, typedArray.getColor(R.styleable
                    .AllDerectionIcon_bottomcolor, 0), typedArray.getDimensionPixelSize(R
                    .styleable.AllDerectionIcon_bottomiconsize, -1));
        }
        // Recycled only after all attributes have been read.
        typedArray.recycle();
        setCompoundDrawables(drawables[0], drawables[1], drawables[2],
                drawables[3]);
    }

    private Drawable getDrawable(Context cxt, String text, int color,
                                 int size) {
        IconicsDrawable drawable = new IconicsDrawable(cxt, text);
        // A color of 0, which is also fully transparent, cannot be applied and leaves the
        // drawable's default color.
        if (color != 0) {
            drawable.color(IconicsColor.colorInt(color));
        }
        // In pixels, as returned by getDimensionPixelSize.
        if (size != -1) {
            drawable.size(IconicsSize.px(size));
        }
        return drawable;
    }

}
