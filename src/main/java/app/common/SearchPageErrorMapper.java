/*
 * Retry policy for the date-anchored search page: mapError passes each subscription's error stream
 * to a new RetryWithDelay, and retryWhen resubscribes or fails as its publisher directs; invoke
 * adapts this to Function1.
 */
package app.common;

import org.reactivestreams.Publisher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.presentation.utils.RetryWithDelay;

import io.reactivex.rxjava3.core.Flowable;

final class SearchPageErrorMapper extends Lambda implements Function1 {
    public static final SearchPageErrorMapper INSTANCE = new SearchPageErrorMapper();

    SearchPageErrorMapper() {
        super(1);
    }

    private static void noop() {
    }

    public final Publisher mapError(Flowable er) {
        return ((new RetryWithDelay(() -> noop())).retryOnError(er));
    }

    @Override
    public Object invoke(Object p1) {
        return this.mapError((Flowable)p1);
    }
}
