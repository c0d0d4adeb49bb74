/*
 * Binds ReportItem rows to ReportViewHolder views, using the item list inherited from
 * BaseListAdapter. addItems appends each new batch, and an empty batch marks the list as fully
 * loaded.
 */
package app.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.BaseListAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ItemReportBinding;

public final class ReportAdapter extends BaseListAdapter<ReportItem, ReportViewHolder> {
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemReportBinding binding = ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The holder keeps parent so that bind can resolve color resources through its context.
        return new ReportViewHolder(parent, binding);
    }

    public void onBindViewHolder(ReportViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ReportItem item = (ReportItem) items.get(position);
        // A null entry is skipped, so the recycled view keeps showing what it held before.
        if (item != null) {
            holder.bind(item);
        }
    }

    public int getItemCount() {
        int n = items.size();
        return n;
    }

    public final void addItems(List<ReportItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // An empty batch means there are no more pages; the flag is set before the empty append
        // and the full refresh.
        if (items.isEmpty()) {
            setAllLoaded(true);
        }
        this.items.addAll(items);
        // Refreshes every row, not only the appended range.
        notifyDataSetChanged();
    }
}
