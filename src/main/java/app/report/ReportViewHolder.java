/*
 * Holds one inflated report row and fills it from a ReportItem. bind colours the first text with
 * the item's color resource, resolved through the parent view's context. It then puts the date in
 * the first text and the title in the second.
 */
package app.report;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ItemReportBinding;

public final class ReportViewHolder
        extends RecyclerView.ViewHolder {
    private final ItemReportBinding binding;
    private final ViewGroup parent;

    public ReportViewHolder(ViewGroup parent, ItemReportBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.parent = parent;
        this.binding = binding;
    }

    public final void bind(ReportItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // getCount carries a color resource id; if the value is not a valid color resource,
        // ContextCompat.getColor throws Resources.NotFoundException.
        this.binding.firstText.setTextColor(ContextCompat.getColor(this.parent.getContext(), item.getCount()));
        this.binding.firstText.setText(item.getDate());
        this.binding.secondText.setText(item.getTitle());
    }
}
