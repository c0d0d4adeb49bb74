package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own list of items: one row an item, unless a subclass says otherwise.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> items = new ArrayList<>();
    private boolean allLoaded;
    private boolean emptyState;
    protected boolean empty;
    protected boolean endReached;

    /** Empties the list and redraws it. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Marks the list as holding no data. */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /** Marks that no further pages will come. */
    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    /** The number of data items, the rows that aren't headers or the like. */
    public int getDataItemCount() {
        return items.size();
    }

    /** Marks that the last page has come, or that more may follow. */
    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    /** Marks the list as having nothing to show. */
    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
    }

    /** Drops the list and its message (all loaded, empty) before a new load fills it again. */
    public void clearMessage() {
        allLoaded = false;
        emptyState = false;
        clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
