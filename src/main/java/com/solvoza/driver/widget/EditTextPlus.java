/*
 * Text field that can show an iconics icon at its left edge, built from the icon name, color and
 * size attributes declared on it in XML.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.solvoza.driver.R;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;

public class EditTextPlus extends AppCompatEditText {

  public EditTextPlus(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public EditTextPlus(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AllDerectionIcon, defStyleAttr, 0);
    if (typedArray == null) return;

    // attribute indices within R.styleable.AllDerectionIcon
    String iconName = typedArray.getString(4);

    // With no icon name, no drawable is set and the field keeps whatever compound drawables it
    // already has.
    if (!TextUtils.isEmpty(iconName)) {
      IconicsDrawable drawable = new IconicsDrawable(context, iconName);
      int iconColor = typedArray.getColor(3, 0x000000);
      int iconSize = typedArray.getDimensionPixelSize(5, -1);

      // A color of 0, which is also the default when the attribute is missing, leaves the icon
      // untinted. Likewise a size of -1 keeps the drawable's own size on both axes.
      if (iconColor != 0) {
        drawable.color(IconicsColor.colorInt(iconColor));
      }

      if (iconSize != -1) {
        drawable.sizeX(IconicsSize.px(iconSize));
      }

      if (iconSize != -1) {
        drawable.sizeY(IconicsSize.px(iconSize));
      }
      setCompoundDrawables(drawable, null, null, null);
    }

    typedArray.recycle();
  }
}
