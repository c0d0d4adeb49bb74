/*
 * Logs through Timber an error from the cached-message search once retrying gives up; the listener
 * gets no callback, so the search simply delivers nothing.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LogErrorSearch extends Lambda implements Function1 {
    public static final LogErrorSearch INSTANCE = new LogErrorSearch();

    LogErrorSearch() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.logError((Throwable)p1);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
        timber.log.Timber.e(error);
    }
}
