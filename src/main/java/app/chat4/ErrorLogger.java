/*
 * A shared one-argument function that logs a Throwable through Timber at error level, for places
 * that expect a Function1 error handler.
 */
package app.chat4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The generic entry point casts its argument, so anything other than a Throwable fails
        // with ClassCastException.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        timber.log.Timber.e(it);
    }
}
