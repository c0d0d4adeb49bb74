/*
 * Logs through Timber an error that ends the hub start after its retries, both as a typed call and
 * as a one-argument Kotlin function returning Unit.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LogErrorHubStart extends Lambda implements Function1 {
    public static final LogErrorHubStart INSTANCE = new LogErrorHubStart();

    LogErrorHubStart() {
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
