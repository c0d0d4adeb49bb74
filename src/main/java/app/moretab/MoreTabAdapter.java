/*
 * Shows a list of MoreTabItem rows in a RecyclerView. onCreateViewHolder inflates one row layout
 * and wraps it in a MoreTabViewHolder, and onBindViewHolder fills that holder from the item at the
 * given position. Every holder forwards clicks to the single listener the adapter was built with.
 */
package app.moretab;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.evrania.android.data.model.MoreTabItem;
import org.evrania.android.databinding.ItemMoreTabBinding;

public final class MoreTabAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed in, so changes made by its owner appear only after the adapter is notified;
     * elements must be MoreTabItem, or binding fails with ClassCastException.
     */
    private final ArrayList items;
    private final MoreTabViewHolder.OnItemClickListener onItemClickListener;

    public MoreTabAdapter(ArrayList items, MoreTabViewHolder.OnItemClickListener onItemClickListener) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MoreTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MoreTabViewHolder.OnItemClickListener onItemClickListener = this.onItemClickListener;
        // Inflated with attachToParent false because RecyclerView attaches the row itself;
        // viewType is ignored because every row uses this layout.
        final ItemMoreTabBinding binding =
                ItemMoreTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MoreTabViewHolder(parent, onItemClickListener, binding);
    }

    public void bindHolder(MoreTabViewHolder holder, int position) {
        // The position comes from RecyclerView and must be below getItemCount, which is the list
        // size.
        final MoreTabItem item = (MoreTabItem) items.get(position);

        holder.bind(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because this adapter only ever creates MoreTabViewHolder instances.
        final MoreTabViewHolder holder = (MoreTabViewHolder) viewHolder;

        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
