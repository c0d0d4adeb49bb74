/*
 * Adapts Timber error logging to a one-argument Kotlin function: the generic invoke casts its
 * argument to Throwable, logs it, and returns Unit.
 */
package app.upload;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        Timber.e(e);
    }
}
