/*
 * Returns null for any argument. The shared INSTANCE is the per-item function that the tax row
 * passes to ItemKeyFunction.
 */
package app.registration.taxforms;

import me.l_2;

import ne.o_2;

public final class NullKeyFunction extends o_2 implements l_2 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    public NullKeyFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }

}
