// Replacement of EasyFloat (not served).
package com.lzf.easyfloat;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

/** Float windows by tag, added as system overlays through WindowManager, draggable. */
public class EasyFloat {
    private static final Map<String, Window> WINDOWS = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static View getFloatView(String tag) {
        Window w = WINDOWS.get(tag);
        return w == null ? null : w.view;
    }

    public static boolean isShow(String tag) {
        Window w = WINDOWS.get(tag);
        return w != null && w.view.getVisibility() == View.VISIBLE;
    }

    public static void show(String tag) {
        Window w = WINDOWS.get(tag);
        if (w == null) return;
        w.view.setVisibility(View.VISIBLE);
        if (w.callbacks != null) w.callbacks.show(w.view);
    }

    public static void hide(String tag) {
        Window w = WINDOWS.get(tag);
        if (w == null) return;
        w.view.setVisibility(View.GONE);
        if (w.callbacks != null) w.callbacks.hide(w.view);
    }

    /**
     * Here the view is removed at once; EasyFloat first plays the window's exit animation, when
     * one is set, and removes the view after it.
     */
    public static void dismiss(String tag) {
        Window w = WINDOWS.remove(tag);
        if (w == null) return;
        w.windowManager.removeView(w.view);
        if (w.callbacks != null) w.callbacks.dismiss();
    }

    private static class Window {
        final View view;
        final WindowManager windowManager;
        final OnFloatCallbacks callbacks;

        Window(View view, WindowManager windowManager, OnFloatCallbacks callbacks) {
            this.view = view;
            this.windowManager = windowManager;
            this.callbacks = callbacks;
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private String tag = "default";
        private boolean dragEnable = true;
        private boolean hasEditText;
        private boolean hasLocation;
        private int x, y;
        private int gravity = Gravity.START | Gravity.TOP;
        private boolean widthMatch, heightMatch;
        private Animator animator;
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Every pattern is shown as a system overlay here, over any app. */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** A window with an edit text must take focus to get the keyboard. */
        public Builder hasEditText(boolean hasEditText) {
            this.hasEditText = hasEditText;
            return this;
        }

        /** Pixels from the screen's top left; wins over setGravity. */
        public Builder setLocation(int x, int y) {
            hasLocation = true;
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            if (!hasLocation) {
                x = offsetX;
                y = offsetY;
            }
            return this;
        }

        /** The edge kept in place when the window's size changes: here always its top left. */
        public Builder setLayoutChangedGravity(int gravity) {
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        /** Played on the view when it is shown; null shows it without animation. */
        public Builder setAnimator(Animator animator) {
            this.animator = animator;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            if (WINDOWS.containsKey(tag)) {
                if (callbacks != null) callbacks.createdResult(false, "Tag exception. You need to set different EasyFloat tag.", null);
                return;
            }
            if (!PermissionUtils.checkPermission(context)) {
                if (callbacks != null) callbacks.createdResult(false, "No permission exception. You need to turn on overlay permissions.", null);
                return;
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    heightMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | (hasEditText ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE),
                    PixelFormat.TRANSLUCENT);
            params.gravity = hasLocation ? Gravity.START | Gravity.TOP : gravity;
            params.x = x;
            params.y = y;
            view.setOnTouchListener(new DragListener(wm, params));
            wm.addView(view, params);
            WINDOWS.put(tag, new Window(view, wm, callbacks));
            if (animator != null) {
                animator.setTarget(view);
                animator.start();
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
                callbacks.show(view);
            }
        }

        /** Reports each touch, and when dragging is on moves the window with the finger. */
        private class DragListener implements View.OnTouchListener {
            private final WindowManager wm;
            private final WindowManager.LayoutParams params;
            private final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            private float lastX, lastY;
            private boolean dragging;

            DragListener(WindowManager wm, WindowManager.LayoutParams params) {
                this.wm = wm;
                this.params = params;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (callbacks != null) callbacks.touchEvent(v, event);
                if (!dragEnable) return true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) break;
                        dragging = true;
                        params.x += (int) dx;
                        params.y += (int) dy;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        wm.updateViewLayout(v, params);
                        if (callbacks != null) callbacks.drag(v, event);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!dragging) break;
                        if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                            int screen = v.getResources().getDisplayMetrics().widthPixels;
                            // Here the window jumps straight to the nearer edge; EasyFloat slides
                            // it there with an animation.
                            params.x = params.x + v.getWidth() / 2 < screen / 2 ? 0 : screen - v.getWidth();
                            wm.updateViewLayout(v, params);
                        }
                        if (callbacks != null) callbacks.dragEnd(v);
                        break;
                    default:
                }
                return true;
            }
        }
    }
}
