/*
 * Immutable padding in four directions, stored as start, top, end and bottom and exposed through
 * z_2. Left and right are worked out from the layout direction, while top and bottom are fixed.
 * Equality, hashing and the text form all use the four values in the same order.
 */
package z;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class a0_2 implements z_2 {
    private final float bottom;
    private final float end;
    private final float start;
    private final float top;

    /**
     * Public entry with a marker argument that passes the four values unchanged to the private
     * constructor.
     */
    public a0_2(float start, float top, float end, float bottom, DefaultConstructorMarker marker) {
        this(start, top, end, bottom);
    }

    @Override
    public float a() {
        return this.bottom;
    }

    /* Padding on the left side for the given layout direction. */
    @Override
    public float b(LayoutDirection layoutDirection) {
        // Any direction other than Ltr, not only Rtl, takes end here.
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.start;
        }
        return this.end;
    }

    /* Padding on the right side for the given layout direction. */
    @Override
    public float d(LayoutDirection layoutDirection) {
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.end;
        }
        return this.start;
    }

    @Override
    public float c() {
        return this.top;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (!(obj instanceof a0_2)) {
            return false;
        }
        a0_2 other = (a0_2) obj;
        // All four pairs must pass Dp.n; the first failing pair ends the check.
        if (Dp.n(this.start, other.start) && Dp.n(this.top, other.top) && Dp.n(this.end, other.end) && Dp.n(this.bottom, other.bottom)) {
            same = true;
        } else {
            same = false;
        }
        if (same) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each value is weighted by a different power of 31, in the order start, top, end, bottom.
        return (((((Dp.o(this.start) * 31) + Dp.o(this.top)) * 31) + Dp.o(this.end)) * 31) + Dp.o(this.bottom);
    }

    public String toString() {
        return "PaddingValues(start=" + ((Object) Dp.p(this.start)) + ", top=" + ((Object) Dp.p(this.top)) + ", end=" + ((Object) Dp.p(this.end)) + ", bottom=" + ((Object) Dp.p(this.bottom)) + ')';
    }

    private a0_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
