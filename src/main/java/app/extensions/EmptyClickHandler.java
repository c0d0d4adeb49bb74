/*
 * A shared no-op click callback: invoke runs the empty handle method and returns Unit.INSTANCE,
 * and rippleCombineClickable$default puts INSTANCE in place of onClick when bit 1 of its mask is
 * set.
 */
package app.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyClickHandler extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyClickHandler INSTANCE = new EmptyClickHandler();

    EmptyClickHandler() {
        super(0);
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
    }
}
