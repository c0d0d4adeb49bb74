/*
 * A mutable set whose storage, lookup, iteration and removal all go through a d_2 backing object,
 * its only instance state. add reports success when backing.m returns a non-negative value.
 * addAll, removeAll and retainAll call backing.q() and then fall back to the inherited
 * AbstractMutableSet loops, which call back into add, remove or the iterator. build calls
 * backing.p() and then returns this builder, or the shared EMPTY instance when the set is empty.
 */
package collections.builders;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import collections.builders.d_2;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SetBuilder extends AbstractMutableSet<Object> implements Serializable {

    private final d_2 backing;

    private static final Marker marker = new Marker(null);

    /**
     * The shared result for empty builds, made once from d_2.H.e().
     */
    private static final SetBuilder EMPTY = new SetBuilder(d_2.H.e());

    private static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean add(Object obj) {
        return this.backing.m(obj) >= 0;
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // q() runs before the inherited loop adds the elements one at a time through add.
        this.backing.q();
        return super.addAll(elements);
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    public final Set build() {
        this.backing.p();
        // Example: a builder holding 3 elements returns itself, and one holding 0 returns EMPTY,
        // so every empty build yields the same object.
        return getSize() > 0 ? this : EMPTY;
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.backing.I();
    }

    @Override
    public boolean remove(Object obj) {
        return this.backing.R(obj);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.q();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.q();
        return super.retainAll(elements);
    }

    public SetBuilder(d_2 backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    /**
     * The no-argument form starts with a new d_2 of its own.
     */
    public SetBuilder() {
        this(new d_2());
    }
}
