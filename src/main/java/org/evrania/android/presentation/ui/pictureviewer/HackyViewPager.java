/*
 * A ViewPager whose intercept step never lets an IllegalArgumentException from the superclass
 * escape, so touch dispatch continues and that gesture is left to the pager's children.
 */
package org.evrania.android.presentation.ui.pictureviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercepted;
        try {
            isIntercepted = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The exception is swallowed and the event is not intercepted.
            isIntercepted = false;
        }
        return isIntercepted;
    }
}
