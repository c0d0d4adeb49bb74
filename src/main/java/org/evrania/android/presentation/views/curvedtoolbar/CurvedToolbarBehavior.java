/*
 * Positions a FrameLayout child in a CoordinatorLayout relative to a SemicircularAppBarLayout and
 * repositions it whenever that layout changes. The child's vertical centre follows the app bar's
 * curve peak plus its vertical offset. It never rises above the point that is the bar's total
 * scroll range above the bar's bottom edge.
 */
package org.evrania.android.presentation.views.curvedtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.extensions.FeatureFlags;

public final class CurvedToolbarBehavior extends CoordinatorLayout.Behavior<FrameLayout> {
    public CurvedToolbarBehavior() {
    }

    public CurvedToolbarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FrameLayout child, View dependency) {
        return dependency instanceof SemicircularAppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FrameLayout child, View dependency) {
        // This cast relies on layoutDependsOn() accepting only SemicircularAppBarLayout.
        SemicircularAppBarLayout layout = (SemicircularAppBarLayout) dependency;

        // The bar's elevation is copied to the child only while FeatureFlags.isEnabled() is false.
        if (!FeatureFlags.isEnabled()) child.setElevation(layout.getElevation());

        float previousY = child.getY();
        // Takes the larger (lower) of the two Y values. For example, peak 400, child height 100
        // and offset -150 give 200, while bar height 500 and scroll range 300 give 150, so Y
        // becomes 200. An offset of -300 gives 50, so Y is held at 150.
        if ((layout.getCurvePeakPosition() - (float) child.getMeasuredHeight() / 2f + layout.getVerticalOffset()) >
            (layout.getMeasuredHeight() - layout.getTotalScrollRange() - (float) child.getMeasuredHeight() / 2f)
        ) {
            child.setY(layout.getCurvePeakPosition() - (float) child.getMeasuredHeight() / 2f + layout.getVerticalOffset());
        } else {
            child.setY(layout.getMeasuredHeight() - layout.getTotalScrollRange() - (float) child.getMeasuredHeight() / 2f);
        }
        // Returns true only when Y actually moved, which tells CoordinatorLayout that the child's
        // position changed.
        return child.getY() != previousY;
    }
}
