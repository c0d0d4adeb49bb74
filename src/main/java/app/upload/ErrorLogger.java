package app.upload;

import kj.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared error handler that receives Throwables from upload subscriptions.
 */
final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    /**
     * Casts its argument to Throwable. Passing anything else throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.a;
    }

    public final void invoke(Throwable e) {
        a_2.c(e);
    }
}
