/*
 * Logs through Timber a failed operator fetch; the cached operator stays as it was, which is null
 * after an id change, and the listener is not told.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LogErrorOperator extends Lambda implements Function1 {
    public static final LogErrorOperator INSTANCE = new LogErrorOperator();

    LogErrorOperator() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((Throwable)p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        timber.log.Timber.e(error);
    }
}
