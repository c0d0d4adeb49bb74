/*
 * On the first global layout after registration, calls SemicircularAppBarLayout.Companion.flatten
 * on the layout passed to the constructor, then unregisters itself from that layout's tree
 * observer.
 */
package org.evrania.android.presentation.views.curvedtoolbar;

import android.view.ViewTreeObserver;

public final class CurvedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SemicircularAppBarLayout appBarLayout;

    CurvedLayoutListener(SemicircularAppBarLayout layout) {
        appBarLayout = layout;
    }

    @Override
    public void onGlobalLayout() {
        SemicircularAppBarLayout.Companion.flatten(appBarLayout);
        // Removed after the first pass, so flatten runs once per registration.
        appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
