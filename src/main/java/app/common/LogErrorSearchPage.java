/*
 * Logs through Timber an error from the date-anchored search page fetch once retrying ends; unlike
 * the other page loads, no onPageLoadFailed call follows.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LogErrorSearchPage extends Lambda implements Function1 {
    public static final LogErrorSearchPage INSTANCE = new LogErrorSearchPage();

    LogErrorSearchPage() {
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
