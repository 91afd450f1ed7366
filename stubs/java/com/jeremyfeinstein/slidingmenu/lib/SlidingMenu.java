// Stand-in for the SlidingMenu library's SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu),
// which no registry here serves: a small working replacement. A FrameLayout holding the content and,
// above it, the menu ("behind" view). The menu is GONE until shown; shown, it takes the side given by
// setMode, as wide as this view less the behind offset, with the shadow drawn along its inner edge.
// A tap on the content left uncovered while the menu shows closes the menu. No sliding animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int TOUCHMODE_MARGIN = 0;

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private final FrameLayout contentFrame;
    private final FrameLayout behindFrame;
    private int mode = LEFT;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private float fadeDegree;
    private int touchModeAbove = TOUCHMODE_MARGIN;

    public SlidingMenu(Context context) {
        super(context);
        contentFrame = new FrameLayout(context);
        behindFrame = new FrameLayout(context);
        behindFrame.setVisibility(View.GONE);
        // opaque, so the content does not show through a menu layout without a background
        behindFrame.setBackgroundColor(0xFFFFFFFF);
        // the menu takes the touches that fall on it, not the content below
        behindFrame.setClickable(true);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(behindFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        setWillNotDraw(false);
    }

    /** Puts view as the content (the part above the menu). */
    public void setContent(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view, contentParams(view));
    }

    /** Puts view as the menu (the behind view). */
    public void setMenu(View view) {
        behindFrame.removeAllViews();
        behindFrame.addView(view, contentParams(view));
    }

    private static ViewGroup.LayoutParams contentParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null ? params
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setMode(int mode) {
        this.mode = mode;
        ((LayoutParams) behindFrame.getLayoutParams()).gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
        requestLayout();
    }

    /** The width of content left uncovered when the menu shows. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getContext().getResources().getDrawable(resId, getContext().getTheme());
        invalidate();
    }

    /** Kept for the library's API: without a sliding animation there is no fade to apply. */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Kept for the library's API: the menu opens from the app's menu button, not by a swipe. */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public boolean isMenuShowing() {
        return behindFrame.getVisibility() == View.VISIBLE;
    }

    public void showMenu() {
        behindFrame.setVisibility(View.VISIBLE);
        invalidate();
    }

    public void showContent() {
        behindFrame.setVisibility(View.GONE);
        invalidate();
    }

    public void toggle() {
        if (isMenuShowing())
            showContent();
        else
            showMenu();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        behindFrame.getLayoutParams().width = Math.max(0, width - behindOffset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isMenuShowing() && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < behindFrame.getLeft() || ev.getX() >= behindFrame.getRight())) {
            showContent();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isMenuShowing() && shadowDrawable != null && shadowWidth > 0) {
            int edge = mode == RIGHT ? behindFrame.getLeft() - shadowWidth : behindFrame.getRight();
            shadowDrawable.setBounds(edge, 0, edge + shadowWidth, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
