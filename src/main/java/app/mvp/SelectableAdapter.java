/*
 * RecyclerView adapter base that keeps a mutable item list, one selected item and a replaceable
 * selection callback. selectItem finds the list element equal to its argument, makes it the
 * selection and asks RecyclerView to rebind both the new row and the previous one. Subclasses fill
 * the list through getItems and read getSelectedItem when binding. The callback starts as a no-op,
 * and selectItem does not invoke it.
 */
package app.mvp;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class SelectableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<T> items;
    private Function1<? super T, Unit> onItemSelected;
    private T selectedItem;

    /**
     * The initial selection does not have to be an element of the list.
     */
    public SelectableAdapter(T t) {
        this.onItemSelected = NoOpConsumer.INSTANCE;
        this.items = new ArrayList<>();
        this.selectedItem = t;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    protected final ArrayList<T> getItems() {
        return this.items;
    }

    public final Function1<? super T, Unit> getOnItemSelected() {
        return this.onItemSelected;
    }

    protected final T getSelectedItem() {
        return this.selectedItem;
    }

    public final void selectItem(T item) {
        T t;
        Iterator<T> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Thrown when no element equals the argument; the selection is left unchanged.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            t = it.next();
            if (Intrinsics.areEqual(t, item)) {
                break;
            }
        }
        T t2 = this.selectedItem;
        this.selectedItem = t;
        // Example: with items [A, B, C] and A selected, selectItem(C) rebinds rows 2 and 0.
        // Selecting the current item notifies the same row twice.
        notifyItemChanged(this.items.indexOf(t));
        notifyItemChanged(this.items.indexOf(t2));
    }

    public final void setOnItemSelected(Function1<? super T, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onItemSelected = function1;
    }

    /**
     * Default callback that accepts any argument, does nothing and returns Unit.
     */
    static final class NoOpConsumer extends Lambda<Unit> implements Function1<Object, Unit> {
        public static final NoOpConsumer INSTANCE = new NoOpConsumer();

        NoOpConsumer() {
            super(1);
        }

        public final void consume(Object t) {
        }

        @Override
        public Unit invoke(Object obj) {
            consume(obj);
            return Unit.INSTANCE;
        }
    }
}
