/*
 * Retry policy for fetching older message pages: mapError builds a RetryWithDelay and returns the
 * publisher it derives from the error stream, which retryWhen follows to decide on resubscribing.
 */
package app.common;

import org.reactivestreams.Publisher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.presentation.utils.RetryWithDelay;

import io.reactivex.rxjava3.core.Flowable;

final class OlderPageErrorMapper extends Lambda implements Function1 {
    public static final OlderPageErrorMapper INSTANCE = new OlderPageErrorMapper();

    OlderPageErrorMapper() {
        super(1);
    }

    private static void noop() {
    }

    public final Publisher mapError(Flowable er) {
        RetryWithDelay delay = new RetryWithDelay(() -> noop());
        return (delay.retryOnError(er));
    }

    @Override
    public Object invoke(Object p1) {
        return this.mapError((Flowable)p1);
    }
}
