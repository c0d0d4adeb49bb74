/*
 * A mutable int holder: add adds a delta with ordinary int wraparound on overflow, setCount
 * replaces the value, and equals, hashCode and toString all follow count, so changing count also
 * changes equality and hash.
 */
package collections.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeltaCounter {
    private int count;

    public final void add(int delta) {
        this.count += delta;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeltaCounter) && this.count == ((DeltaCounter) obj).count;
    }

    public final int getCount() {
        return this.count;
    }

    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }

    public DeltaCounter(int count) {
        this.count = count;
    }

    /**
     * Bit 1 of mask forces count to 0: (7, 1, null) gives 0, and (7, 0, null) gives 7.
     */
    public DeltaCounter(int count, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : count);
    }
}
