package z;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import q0.l3_2;

/**
 * An inset source for one inset type. Insets and visibility live in mutable state, so readers see
 * the values h() writes.
 */
public final class a_2 implements q0_2 {
    private final int a;
    private final String b;
    private final MutableState c;
    private final MutableState d;

    public a_2(int type, String name) {
        MutableState insetsState;
        MutableState visibleState;
        this.a = type;
        this.b = name;
        // Starts with Insets.e and visible set to true until the first h() call that matches.
        insetsState = l3_2.j(Insets.e, null, 2, null);
        this.c = insetsState;
        visibleState = l3_2.j(Boolean.TRUE, null, 2, null);
        this.d = visibleState;
    }

    @Override
    public int b(p2.e_2 density) {
        // Every side reads the current state value, so reads made during composition follow later
        // updates.
        return e().d;
    }

    @Override
    public int c(p2.e_2 density, LayoutDirection layoutDirection) {
        return e().a;
    }

    @Override
    public int a(p2.e_2 density, LayoutDirection layoutDirection) {
        return e().c;
    }

    @Override
    public int d(p2.e_2 density) {
        return e().b;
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
        // Both the insets and the visibility are taken for this source's own type, not for the
        // passed mask.
        if (typeMask == 0 || (typeMask & this.a) != 0) {
            f(windowInsets.f(this.a));
            g(windowInsets.p(this.a));
        }
    }

    /**
     * Hash and equality use only the type, so two sources of the same type are equal whatever
     * their name or current insets.
     */
    public int hashCode() {
        return this.a;
    }

    public String toString() {
        // Reads the state four times, so a concurrent update can produce mixed values.
        return this.b + '(' + e().a + ", " + e().b + ", " + e().c + ", " + e().d + ')';
    }

    public boolean equals(Object obj) {
        boolean sameType;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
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
