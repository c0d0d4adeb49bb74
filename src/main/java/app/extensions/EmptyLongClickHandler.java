/*
 * A shared no-op long-click callback: invoke runs the empty handle method and returns
 * Unit.INSTANCE, and rippleCombineClickable$default puts INSTANCE in place of onLongClick when bit
 * 2 of its mask is set.
 */
package app.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyLongClickHandler extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyLongClickHandler INSTANCE = new EmptyLongClickHandler();

    EmptyLongClickHandler() {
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
