/*
 * A RecyclerView that toggles between itself and a separately supplied empty view according to the
 * adapter's item count. An observer registered on the current adapter calls updateEmptyViewState
 * when items change. setAdapter and setEmptyView call it directly, so the state is recomputed as
 * soon as either side is attached. After each toggle, a listener receives the empty view's
 * resulting visibility.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyRecyclerView extends RecyclerView {
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    private View emptyView;

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter first stops a replaced adapter from still toggling
        // this view when its own data changes.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        updateEmptyViewState();
    }

    public final void setEmptyView(final View newEmptyView) {
        emptyView = newEmptyView;
        updateEmptyViewState();
    }

    /**
     * Defaults to a shared listener that ignores its argument, so updateEmptyViewState can invoke
     * it without a null check.
     */
    private Function1 onEmptyViewStateChangeListener = EmptyStateListener.INSTANCE;

    public final void setOnEmptyViewStateChangeListener(final Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        onEmptyViewStateChangeListener = listener;
    }

    public final View getEmptyView() {
        return emptyView;
    }

    public final Function1 getOnEmptyViewStateChangeListener() {
        return onEmptyViewStateChangeListener;
    }

    // Shows the empty view instead of the list while the adapter has no items.
    public final void updateEmptyViewState() {
        View emptyView = this.emptyView;
        Adapter adapter = getAdapter();
        // Does nothing until both an empty view and an adapter are present; with either missing,
        // visibilities stay as they are and the listener is not called.
        if (emptyView != null && adapter != null) {
            final boolean isEmpty = adapter.getItemCount() == 0;
            if (isEmpty) {
                ViewExtKt.gone(this);
                ViewExtKt.visible(emptyView);
            } else {
                ViewExtKt.visible(this);
                ViewExtKt.gone(emptyView);
            }

            // Passes the empty view's visibility as set just above, so the listener can tell which
            // of the two views is showing.
            onEmptyViewStateChangeListener.invoke(emptyView.getVisibility());
        }
    }

    /**
     * One observer per view, so the same instance that was registered can later be unregistered
     * from the adapter it was attached to.
     */
    private final EmptyRecyclerViewObserver adapterDataObserver = new EmptyRecyclerViewObserver(this);
}
