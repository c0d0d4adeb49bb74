/*
 * Forwards adapter notifications to the owning EmptyRecyclerView so it can recheck for the empty
 * state. Full changes, insertions and removals trigger that check; item-range changes and moves
 * leave the item count as it is.
 */
package org.evrania.android.presentation.views;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyRecyclerViewObserver extends RecyclerView.AdapterDataObserver {
    EmptyRecyclerViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.emptyRecyclerView = emptyRecyclerView;
    }

    final EmptyRecyclerView emptyRecyclerView;

    @Override
    public void onChanged() {
        emptyRecyclerView.updateEmptyViewState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        emptyRecyclerView.updateEmptyViewState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        emptyRecyclerView.updateEmptyViewState();
    }
}
