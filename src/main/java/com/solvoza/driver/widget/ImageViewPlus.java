/*
 * Image view that, when given an icon name and size in XML, replaces its image with a state list
 * of iconics icons: one for the selected state, one for pressed, and a default. Without both of
 * those attributes it keeps whatever drawable the normal ImageView attributes set.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvoza.driver.R;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;

public class ImageViewPlus extends AppCompatImageView {

  /**
   * Framework state attribute ids, used as the keys of the state list entries.
   */
  int pressed = android.R.attr.state_pressed;
  int selected = android.R.attr.state_selected;

  public ImageViewPlus(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public ImageViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconPlus, defStyleAttr, 0);
    if (typedArray == null) return;

    final Drawable drawable = getDrawable();

    // attribute indices within R.styleable.IconPlus
    final String iconNames = typedArray.getString(3);
    final int iconSize = typedArray.getDimensionPixelSize(5, -1);

    // The size attribute only decides whether the state list is built; each icon is then drawn at
    // a fixed 80 pixels.
    final Drawable source = !TextUtils.isEmpty(iconNames) && iconSize != -1 ? getDrawable(
        context,
        iconNames,
        typedArray.getColor(0, 0x000000),
        80,
        typedArray.getColor(1, 0x000000),
        typedArray.getColor(2, 0x000000),
        typedArray.getString(4)
    ) : drawable;

    typedArray.recycle();

    setImageDrawable(source);
  }

  private Drawable getDrawable(Context context, String iconName, int color, int size, int pressedColor, int selectedColor, String iconNamePress) {
    // A StateListDrawable shows the first entry whose states all match, so the order of the
    // addState calls matters. Selected wins over pressed when both apply, and the empty-state
    // default, added last, matches anything.
    StateListDrawable stateListDrawable = new StateListDrawable();

    // When a separate selected icon is named, it is tinted with the selected color or, if that is
    // 0, with the normal color. Without one, a selected entry exists only when a selected color is
    // given, and it reuses the main icon.
    if (!TextUtils.isEmpty(iconNamePress)) {
      IconicsDrawable stateSelectedDrawable = new IconicsDrawable(context, iconNamePress);
      stateSelectedDrawable.color(IconicsColor.colorInt(selectedColor == 0 ? color : selectedColor));
      stateSelectedDrawable.size(IconicsSize.px(size));
      stateListDrawable.addState(new int[]{selected}, stateSelectedDrawable);
    } else if (selectedColor != 0) {
      IconicsDrawable stateSelectedDrawable = new IconicsDrawable(context, iconName);
      stateSelectedDrawable.color(IconicsColor.colorInt(selectedColor));
      stateSelectedDrawable.size(IconicsSize.px(size));
      stateListDrawable.addState(new int[]{selected}, stateSelectedDrawable);
    }

    if (pressedColor != 0) {
      IconicsDrawable statePressedDrawable = new IconicsDrawable(context, iconName);
      statePressedDrawable.color(IconicsColor.colorInt(pressedColor));
      if (size != -1) {
        statePressedDrawable.size(IconicsSize.px(size));
      }
      stateListDrawable.addState(new int[]{pressed}, statePressedDrawable);
    }

    IconicsDrawable stateDefaultDrawable = new IconicsDrawable(context, iconName);
    if (color != 0) {
      stateDefaultDrawable.color(IconicsColor.colorInt(color));
    }

    if (size != -1) {
      stateDefaultDrawable.size(IconicsSize.px(size));
    }
    stateListDrawable.addState(new int[]{}, stateDefaultDrawable);

    return stateListDrawable;
  }
}
