/*
 * WindowInsets backed by Compose snapshot state for one inset type, given as an int mask, plus a
 * display name. h copies that type's insets and visibility out of a WindowInsetsCompat, and the
 * four getters read the stored insets back, so readers see the last value h wrote. Identity rests
 * on the type alone.
 */
package z;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class a_2 implements WindowInsets {
    /**
     * Type mask passed to getInsets and isVisible, and the sole basis of equals and hashCode.
     */
    private final int a;
    private final String b;
    private final MutableState c;
    private final MutableState d;

    public a_2(int type, String name) {
        MutableState insetsState;
        MutableState visibleState;
        this.a = type;
        this.b = name;
        // Starts with Insets.NONE and visible set to true until the first h() call that matches.
        insetsState = SnapshotStateKt.mutableStateOf(Insets.NONE, SnapshotStateKt.structuralEqualityPolicy());
        this.c = insetsState;
        visibleState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        this.d = visibleState;
    }

    @Override
    public int getBottom(Density density) {
        return e().bottom;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return e().left;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return e().right;
    }

    @Override
    public int getTop(Density density) {
        return e().top;
    }

    public final Insets e() {
        return (Insets) this.c.getValue();
    }

    public final void f(Insets insets) {
        this.c.setValue(insets);
    }

    private final void g(boolean visible) {
        this.d.setValue(Boolean.valueOf(visible));
    }

    /* A type mask of 0 updates unconditionally; otherwise only when it overlaps this inset type. */
    public final void h(WindowInsetsCompat windowInsets, int typeMask) {
        // With a = 4, a mask of 6 overlaps and updates, a mask of 1 does not, and 0 always does.
        if (typeMask == 0 || (typeMask & this.a) != 0) {
            f(windowInsets.getInsets(this.a));
            g(windowInsets.isVisible(this.a));
        }
    }

    public int hashCode() {
        return this.a;
    }

    public String toString() {
        // Reads the state four times, giving the name first and then left, top, right and bottom.
        return this.b + '(' + e().left + ", " + e().top + ", " + e().right + ", " + e().bottom + ')';
    }

    public boolean equals(Object obj) {
        boolean sameType;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        // Two instances with the same type but different names compare equal.
        if (this.a == ((a_2) obj).a) {
            sameType = true;
        } else {
            sameType = false;
        }
        if (sameType) {
            return true;
        }
        return false;
    }
}
