/*
 * Maps a list index to $key applied to the element of $taxForms at that index. invoke unboxes the
 * Number argument first, and an index outside the list fails in List.get.
 */
package app.registration.taxforms;

import java.util.List;

import me.l_2;

import ne.o_2;

public final class ItemKeyFunction extends o_2 implements l_2 {
    final l_2 $key;
    final List $taxForms;

    public ItemKeyFunction(l_2 $key, List $taxForms) {
        super(1);
        this.$key = $key;
        this.$taxForms = $taxForms;
    }

    public final Object getItem(int index) {
        return $key.invoke(this.$taxForms.get(index));
    }

    @Override
    public Object invoke(Object p1) {
        return getItem(((Number) p1).intValue());
    }
}
