/*
 * RecyclerView setup helpers: item spacing taken from a dimension resource, and a wrapping flexbox
 * layout manager.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import decorations.SpacingItemDecoration;

import app.resources.Dimen;

public abstract class RecyclerViewExtKt {
    public static final void addSpacing(RecyclerView recyclerView, int dimenRes) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // The resource is resolved to whole pixels by getDimensionPixelSize. Each call adds
        // another decoration rather than replacing one.
        recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView.getContext().getResources().getDimensionPixelSize(dimenRes), false, false));
    }

    /**
     * Default-argument entry: bit 1 of mask swaps in Dimen.defaultSpacing; marker is not read.
     */
    public static void addSpacing$default(RecyclerView recyclerView, int dimenRes, int mask, Object marker) {
        if ((mask & 1) != 0) {
            dimenRes = Dimen.defaultSpacing;
        }
        addSpacing(recyclerView, dimenRes);
    }

    public static final void setFlexboxLayoutManager(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // Replaces any layout manager already set on the list.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setFlexWrap(1);
        recyclerView.setLayoutManager(flexboxLayoutManager);
    }
}
