package app.extensions;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.a_2;

import app.resources.ColorRes;

public abstract class SwipeRefreshExtKt {
    /**
     * One refresh colour is used, and both colours are resolved from the layout's own context.
     * onRefresh must be non-null.
     */
    public static final void setupRefresh(SwipeRefreshLayout swipeRefreshLayout, a_2 onRefresh) {
        ne.n_2.f(swipeRefreshLayout, "<this>");
        ne.n_2.f(onRefresh, "onRefresh");
        Context context = swipeRefreshLayout.getContext();
        ne.n_2.e(context, "getContext(...)");
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextUtilsKt.getColor(context, ColorRes.refreshBackground));
        int[] colors = new int[1];
        Context context2 = swipeRefreshLayout.getContext();
        ne.n_2.e(context2, "getContext(...)");
        colors[0] = ContextUtilsKt.getColor(context2, ColorRes.refreshIndicator);
        swipeRefreshLayout.setColorSchemeColors(colors);
        swipeRefreshLayout.setOnRefreshListener(() -> setupRefresh$lambda$0(onRefresh));
    }

    private static final void setupRefresh$lambda$0(a_2 onRefresh) {
        ne.n_2.f(onRefresh, "$onRefresh");
        onRefresh.invoke();
    }

    public static final void hideRefreshIndicator(SwipeRefreshLayout swipeRefreshLayout) {
        ne.n_2.f(swipeRefreshLayout, "<this>");
        // Re-applies the current start and end offsets with scaling off. No other property of the
        // layout is changed here.
        swipeRefreshLayout.setProgressViewOffset(false, swipeRefreshLayout.getProgressViewStartOffset(), swipeRefreshLayout.getProgressViewEndOffset());
    }
}
