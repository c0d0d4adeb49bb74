/*
 * Supplies one shared one-argument function that ignores its argument and always returns null,
 * used as the grid's content-type key.
 */
package legalform;

import me.l_2;

import ne.o_2;

// Gives every grid item no content type.
public final class DefaultItemContentType extends o_2 implements l_2 {
    public static final DefaultItemContentType INSTANCE = new DefaultItemContentType();

    public DefaultItemContentType() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
