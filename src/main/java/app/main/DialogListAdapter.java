/*
 * RecyclerView adapter for a dialog list of titled rows. Only rows flagged as payment respond to
 * clicks. Each row is bound from a ListItem through a ViewHolder that uses a view binding. Payment
 * rows hide the status view and forward clicks to an optional ItemClickListener with the clicked
 * ListItem. replaceItems swaps the contents of the shared list in place and redraws every row.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewExtKt;
import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ItemDialogListBinding;

public final class DialogListAdapter extends RecyclerView.Adapter {

    /**
     * May be null; clicks are then ignored.
     */
    private final ViewHolder.ItemClickListener listener;
    /**
     * The constructor stores the caller's list object itself, so replaceItems clears and refills
     * that same list.
     */
    private ArrayList<ViewHolder.ListItem> items;

    public DialogListAdapter(ArrayList items, ViewHolder.ItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = listener;
    }

    public void bind(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object e = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(e, "get(...)");
        holder.bindItem((ViewHolder.ListItem)e);
    }

    @Override
    public DialogListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemDialogList, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        DialogListAdapter.ViewHolder.ItemClickListener itemListener = this.listener;
        // The holder's root view comes from this binding; it is the view that is displayed and
        // receives clicks.
        ItemDialogListBinding binding = ItemDialogListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DialogListAdapter.ViewHolder(itemView, itemListener, binding);
    }

    /**
     * Clears the list, copies the new entries in, then notifyDataSetChanged rebinds every visible
     * row, for example going from three rows to five.
     */
    public final void replaceItems(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.items.clear();
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        this.bind((ViewHolder) holder, position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final DialogListAdapter.ViewHolder.ItemClickListener itemListener;
        private final ItemDialogListBinding binding;

        public ViewHolder(View itemView, DialogListAdapter.ViewHolder.ItemClickListener itemListener, ItemDialogListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.itemListener = itemListener;
            this.binding = binding;
        }

        /**
         * Called from the row's click listener, and passes the bound ListItem to the listener only
         * when one was given.
         */
        private static void onItemClicked(ViewHolder holder, ListItem item, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            ItemClickListener listener = holder.itemListener;
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

        /**
         * Non-payment rows show the status view and are made non-clickable. Payment rows hide the
         * status view, become clickable and get a fresh listener that captures this item. A
         * recycled row therefore always reports the item it was last bound to.
         */
        public void bindItem(final ListItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.secondText.setText(item.getTitle());
            if (!item.isPayment()) {
                AppCompatTextView status = this.binding.status;
                Intrinsics.checkNotNullExpressionValue(status, "status");
                ViewExtKt.visible(status);
                this.binding.getRoot().setClickable(false);
            } else {
                AppCompatTextView status = this.binding.status;
                Intrinsics.checkNotNullExpressionValue(status, "status");
                ViewExtKt.gone(status);
                this.binding.getRoot().setClickable(true);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    public void onClick(View view) {
                        ViewHolder.onItemClicked(ViewHolder.this, item, view);
                    }
                };
                this.binding.getRoot().setOnClickListener(clickListener);
            }
        }

        public interface ItemClickListener {
            void onItemClick(DialogListAdapter.ViewHolder.ListItem item);
        }

        /**
         * Row model with an id, a title that is checked not to be null, an opaque data payload and
         * a payment flag; equals and hashCode cover all four.
         */
        public static final class ListItem {

            private final int id;
            private final String title;
            /**
             * May be null and has no getter; it takes part in equals, hashCode and toString.
             */
            private final Object data;
            private final boolean payment;

            public ListItem(int id, String title, Object data, boolean payment) {
                Intrinsics.checkNotNullParameter(title, "title");
                this.id = id;
                this.title = title;
                this.data = data;
                this.payment = payment;
            }

            public final int getId() {
                return this.id;
            }

            public final boolean isPayment() {
                return this.payment;
            }

            public final String getTitle() {
                return this.title;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ListItem)) {
                    return false;
                } else {
                    ListItem item = (ListItem)other;
                    if (this.id != item.id) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.title, item.title)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.data, item.data)) {
                        return false;
                    } else {
                        return this.payment == item.payment;
                    }
                }
            }

            @Override
            public int hashCode() {
                int result = this.id;
                result = 31 * result + this.title.hashCode();
                result = 31 * result + (this.data == null ? 0 : this.data.hashCode());
                // The payment flag adds 1 when true and 0 when false.
                result = 31 * result + (this.payment ? 1 : 0);
                return result;
            }

            @Override
            public String toString() {
                return "ListItem(id=" + this.id + ", title=" + this.title + ", data=" + this.data + ", payment=" + this.payment + ')';
            }
        }
    }
}
