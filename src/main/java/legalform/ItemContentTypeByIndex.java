package legalform;

import java.util.List;

import me.l_2;

import ne.o_2;

// Maps a grid index to the content type of the item at that index.
public final class ItemContentTypeByIndex extends o_2 implements l_2 {
    final List val$list;
    final l_2 val$keyFactory;

    public ItemContentTypeByIndex(l_2 keyFactory, List list) {
        super(1);
        val$keyFactory = keyFactory;
        val$list = list;
    }

    /**
     * index must lie from 0 up to list.size() - 1, or List.get throws IndexOutOfBoundsException.
     * keyFactory receives the element, not the index.
     */
    public final Object invoke(int index) {
        return this.val$keyFactory.invoke(this.val$list.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
