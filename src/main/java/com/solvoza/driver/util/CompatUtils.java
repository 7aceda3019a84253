/*
 * Two view helpers. One runs an endless pulsing scale animation. The other widens a DrawerLayout's
 * left-edge drag zone by reflecting into its private left ViewDragHelper and that helper's edge
 * size.
 */
package com.solvoza.driver.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

public class CompatUtils {

    /**
     * 缩放呼吸动画，一直重复
     */
    public static void scale(View view) {
        // Grows to 1.1 times about the view's centre over 800 ms, and REVERSE then shrinks it
        // back, so one full pulse takes 1600 ms.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * 侧滑菜单的左侧触发宽度，取屏幕宽度的比例
     */
    public static void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) {
            return;
        }
        try {
            Field leftDraggerField = DrawerLayout.class.getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            Field edgeSizeField = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The zone only ever grows: on a 1080 px wide screen with 0.3 it becomes the larger of
            // its current size and 324 px.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (dm.widthPixels * displayWidthPercentage)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
