package org.evrania.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A ViewPager whose page scroll animations always take 300 ms.
 */
public final class SmoothScrollingViewPager extends ViewPager {
    public static final Companion Companion = new Companion(null);

    public SmoothScrollingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Runs in the constructor so the replacement is in place before any scroll starts.
        replaceScroller();
    }

    // Swaps the pager's private scroller field for one with a fixed scroll duration.
    private final void replaceScroller() {
        try {
            // Looks up the ViewPager field named "mScroller". If the field is absent or of another type,
            // the exception is printed and the default scroller stays in use.
            final Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            // Needed to write a non-public field through reflection.
            scrollerField.setAccessible(true);
            final Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            final FixedDurationScroller scroller = new FixedDurationScroller(context);
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses decelerate easing and ignores the requested duration.
     */
    private final class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Every scroll, including those whose duration ViewPager computed itself, takes 300
            // ms; the other arguments pass through unchanged.
            super.startScroll(startX, startY, dx, dy, 300);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
