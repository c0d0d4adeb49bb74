/*
 * Styles a SwipeRefreshLayout's progress colours from app colour resources and forwards its
 * pull-to-refresh gesture to a caller callback. A second helper reapplies the indicator's current
 * offsets.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

import app.resources.ColorRes;

public abstract class SwipeRefreshExtKt {
    public static final void setupRefresh(SwipeRefreshLayout swipeRefreshLayout, Function0 onRefresh) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "<this>");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        Context context = swipeRefreshLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The background colour and the single indicator colour are both resolved with the
        // layout's own context.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextUtilsKt.getColor(context, ColorRes.refreshBackground));
        int[] colors = new int[1];
        Context context2 = swipeRefreshLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        colors[0] = ContextUtilsKt.getColor(context2, ColorRes.refreshIndicator);
        swipeRefreshLayout.setColorSchemeColors(colors);
        // The listener only calls onRefresh and does not clear the refreshing state, so whoever
        // handles the callback must end it.
        swipeRefreshLayout.setOnRefreshListener(() -> setupRefresh$lambda$0(onRefresh));
    }

    private static final void setupRefresh$lambda$0(Function0 onRefresh) {
        Intrinsics.checkNotNullParameter(onRefresh, "$onRefresh");
        onRefresh.invoke();
    }

    public static final void hideRefreshIndicator(SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "<this>");
        // Sets the current start and end offsets again with scaling off; the refreshing state
        // itself is left unchanged.
        swipeRefreshLayout.setProgressViewOffset(false, swipeRefreshLayout.getProgressViewStartOffset(), swipeRefreshLayout.getProgressViewEndOffset());
    }
}
