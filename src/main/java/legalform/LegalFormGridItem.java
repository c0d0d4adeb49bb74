/*
 * Draws one cell of the legal-form grid. The generic four-argument invoke unboxes the index and
 * change bits and delegates to the typed invoke, then returns z_2.a. The typed invoke reads the
 * LegalForm at that index from the captured list and hands it, with the captured click handler, to
 * SelectLegalFormScreenKt.accessLegalFormItem.
 */
package legalform;

import ae.z_2;

import b0.q_2;

import java.util.List;

import me.l_2;
import me.r_2;

import ne.o_2;

import org.evrania.android.data.model.registration.LegalForm;

import q0.m_2;
import q0.p_2;

public final class LegalFormGridItem extends o_2 implements r_2 {
    final List val$list;
    final l_2 val$clickHandler;
    final int val$gridDirty;

    public LegalFormGridItem(List list, l_2 clickHandler, int gridDirty) {
        super(4);
        val$list = list;
        val$clickHandler = clickHandler;
        val$gridDirty = gridDirty;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((q_2) o, ((Number) o1).intValue(), (m_2) o2, ((Number) o3).intValue());
        return z_2.a;
    }

    public final void invoke(q_2 $this$items, int index, m_2 composer, int changed) {
        int dirty;
        // When bits 0xe of changed are empty, composer.R on the item scope fills them with 4 if it
        // answers true, 2 otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (composer.R($this$items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // 146 needs the 0x80 bit, and only changed can carry it, because the two checks above set
        // nothing above 0x20.
        if ((dirty & 0x2db) == 146 && composer.u()) {
            composer.A();
        } else {
            if (p_2.G()) {
                p_2.S(699646206, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)");
            }
            // The grid's dirty bits for the click handler sit in 0xe, and shifting by 3 moves them
            // into 0x70, the slot legalFormItem checks for onClick; for example 4 becomes 32.
            SelectLegalFormScreenKt.accessLegalFormItem((LegalForm) this.val$list.get(index), this.val$clickHandler,
                    composer, (dirty & 0xe) >> 3 & 0xe | LegalForm.$stable | this.val$gridDirty << 3 & 0x70);
            if (p_2.G()) {
                p_2.R();
            }
        }
    }
}
