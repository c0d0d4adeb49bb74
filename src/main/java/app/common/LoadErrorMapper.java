/*
 * Retry policy for ChatPresenter's newer-message load: mapError hands the failure stream to
 * RetryWithDelay, whose returned publisher decides when the fetch is resubscribed, and invoke
 * exposes this as a Kotlin function.
 */
package app.common;

import org.reactivestreams.Publisher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.presentation.utils.RetryWithDelay;

import io.reactivex.rxjava3.core.Flowable;

final class LoadErrorMapper extends Lambda implements Function1 {
    public static final LoadErrorMapper INSTANCE = new LoadErrorMapper();

    LoadErrorMapper() {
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
