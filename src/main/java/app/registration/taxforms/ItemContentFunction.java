/*
 * Draws one entry of the tax-form row. For the given index it takes the form from the shared list,
 * checks whether the selected set contains it, and hands both, with the click callback, to
 * RegistrationScreenKt.access$TaxItem. invoke adapts the four untyped arguments to drawItem.
 */
package app.registration.taxforms;

import ae.z_2;

import java.util.List;

import me.l_2;
import me.r_2;

import ne.o_2;

import org.evrania.android.data.model.registration.TaxForm;

import q0.m_2;
import q0.p_2;

public final class ItemContentFunction extends o_2 implements r_2 {
    final List $taxForms;
    final ye.c_2 $selectedTaxItems;
    final l_2 $onTaxClick;
    final int $changed;

    public ItemContentFunction(List $taxForms, ye.c_2 $selectedTaxItems, l_2 $onTaxClick, int $changed) {
        super(4);
        this.$taxForms = $taxForms;
        this.$selectedTaxItems = $selectedTaxItems;
        this.$onTaxClick = $onTaxClick;
        this.$changed = $changed;
    }

    public final void drawItem(a0.b_2 items, int index, m_2 composer, int changed) {
        int $dirty = changed;
        if ((changed & 0xe) == 0) {
            $dirty |= composer.R(items) ? 4 : 2;
        }
        if ((changed & 0x70) == 0) {
            $dirty |= composer.i(index) ? 32 : 16;
        }
        // Drawing is skipped, with composer.A(), only when bit 0 is clear, each of the three low
        // slots has its lowest flag set and its highest clear, and composer.u() holds. For
        // example, changed = 128 with the two queries giving 2 and 16 yields $dirty = 146, which
        // passes.
        if (($dirty & 0x2db) == 146 && composer.u()) {
            composer.A();
        } else {
            if (p_2.G()) {
                p_2.S(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            TaxForm taxForm = (TaxForm) $taxForms.get(index);
            // $changed >> 6 & 0x380 moves the caller's 0xe000 slot into TaxItem's third slot, so
            // 16384 becomes 256.
            RegistrationScreenKt.access$TaxItem(taxForm, $selectedTaxItems.contains(taxForm), $onTaxClick, composer,
                    ($dirty & 0xe) >> 3 & 0xe | $changed >> 6 & 0x380);
            if (p_2.G()) {
                p_2.R();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        drawItem((a0.b_2) p1, ((Number) p2).intValue(), (m_2) p3, ((Number) p4).intValue());
        return z_2.a;
    }
}
