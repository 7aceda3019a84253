/*
 * Builds EditTextPlus from an attribute set and checks that the left icon named cus_phone is drawn
 * at the left size. Iconics is set up and CustomFont registered first, so the icon name resolves.
 * The right size gets a different value, 60, so reading the wrong styleable index would show up as
 * width 60 instead of 24.
 */
package com.solvoza.driver.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.solvoza.driver.R;
import com.solvoza.driver.common.CustomFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditTextPlusTest {

    @Test
    public void leftIconComesFromTheStyleableIndexes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Iconics.init(activity.getApplicationContext());
        Iconics.registerFont(new CustomFont());
        EditTextPlus view = new EditTextPlus(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lefticon, "cus_phone")
                .addAttribute(R.attr.lefticonsize, "24px")
                .addAttribute(R.attr.righticonsize, "60px")
                .build());
        Drawable left = view.getCompoundDrawables()[0];
        assertEquals(CustomFont.Icon.cus_phone, ((IconicsDrawable) left).getIcon());
        // 24px gives an intrinsic width of 24 pixels.
        assertEquals(24, left.getIntrinsicWidth());
    }
}
