/*
 * A no-op zero-argument action that serves as Dialog's default confirm handler. It exposes a
 * single shared INSTANCE.
 */
package app.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyActionSecond extends Lambda implements Function0 {
    public static final EmptyActionSecond INSTANCE = new EmptyActionSecond();

    EmptyActionSecond() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
