package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own list of items: one row an item, unless a subclass says otherwise.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> items = new ArrayList<>();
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

    /** The same as setEndReached, under the name some callers use. */
    public void setAllLoaded(boolean allLoaded) {
        setEndReached(allLoaded);
    }

    /** The same as setEmpty, under the name some callers use. */
    public void setEmptyState(boolean emptyState) {
        setEmpty(emptyState);
    }

    /** Drops the list and its message (all loaded, empty) before a new load fills it again. */
    public void clearMessage() {
        endReached = false;
        empty = false;
        clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
