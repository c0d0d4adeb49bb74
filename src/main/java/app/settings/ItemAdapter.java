/*
 * RecyclerView adapter over a list of Product objects, each bound into a ProductViewHolder. Its
 * view type carries no layout difference; it flags type-3 products that are not last, which
 * SectionHeaderDecoration reads to reserve and draw a header below them. Callers replace the list
 * through setItems and must notify the adapter themselves.
 */
package app.settings;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Held by reference: getItems returns this same list, and setItems replaces it without
     * notifying observers.
     */
    private ArrayList items = new ArrayList();

    public final ArrayList getItems() {
        return this.items;
    }

    public final void setItems(ArrayList items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Type 1 marks a type-3 item that is followed by a separator (any but the last).
    @Override
    public int getItemViewType(int position) {
        // With five items and a type-3 product at index 2 this returns 1; at index 4, the last
        // one, it returns 0.
        return ((Product)this.items.get(position)).getType() == 3 && position != this.items.size() - 1 ? 1 : 0;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row gets the same holder; the type matters only to the
        // decoration.
        return new ProductViewHolder(parent);
    }

    public void bindItem(ProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder.bind((Product)item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        bindItem((ProductViewHolder) holder, position);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker marker) {
            this();
        }
    }
}
