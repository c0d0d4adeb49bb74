/*
 * Binds one MoreTabItem to a row layout. The item title goes in the subtitle view, and the icon
 * and text colour are resolved through the parent's context. Enabled items forward taps to the
 * adapter's listener as the item id. Disabled items lose the tap handler and show the title view
 * instead.
 */
package app.moretab;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.evrania.android.data.model.MoreTabItem;
import org.evrania.android.databinding.ItemMoreTabBinding;

public final class MoreTabViewHolder extends RecyclerView.ViewHolder {
    /**
     * The RecyclerView the row belongs to; only its context is used, to load resources.
     */
    private final ViewGroup parent;
    private final OnItemClickListener onItemClickListener;
    private final ItemMoreTabBinding binding;

    public MoreTabViewHolder(ViewGroup parent, OnItemClickListener onItemClickListener, ItemMoreTabBinding binding) {
        super(binding.getRoot());
        this.parent = parent;
        this.onItemClickListener = onItemClickListener;
        this.binding = binding;
    }

    /**
     * Click target: it sends only the id, not the item, to the listener.
     */
    private static final void bind$lambda$0(final MoreTabViewHolder viewHolder, final MoreTabItem item, View view) {
        viewHolder.onItemClickListener.onItemClick(item.getId());
    }

    public final void bind(final MoreTabItem item) {
        binding.subtitleText.setText(item.getTitle());

        // Both branches set the listener and visibility because holders are reused; otherwise a
        // row last bound to an enabled item would keep its old click handler.
        if (item.isEnabled()) {
            binding.contentLayout.setOnClickListener((v) -> bind$lambda$0(this, item, v));
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setOnClickListener(null);
            binding.titleText.setVisibility(View.VISIBLE);
        }

        // The icon is a drawable resource id, placed left of the text at its own size; the colour
        // is a colour resource id.
        binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(parent.getContext(), item.getIcon()), null, null, null);
        binding.subtitleText.setTextColor(ContextCompat.getColor(parent.getContext(), item.getColor()));
    }

    public interface OnItemClickListener {
        /**
         * The id comes from MoreTabItem.getId, so the receiver picks its action by item id, not by
         * row position.
         */
        void onItemClick(int id);
    }
}
