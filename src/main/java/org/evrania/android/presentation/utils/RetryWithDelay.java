package org.evrania.android.presentation.utils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * For retryWhen: each upstream error is mapped to a timer, and the timer's emission resubscribes.
 * Retries never stop and retryCount is never reset.
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    private int retryCount;
    private Action onRetry;

    public RetryWithDelay(Action onRetry) {
        this.onRetry = onRetry;
    }

    // onRetry runs before the first retry only; the delay starts at 500 ms,
    // grows by a factor of 1.3 per retry and is capped at 60 s.
    private long nextDelay() throws Throwable {
        if (retryCount == 0) {
            if (onRetry != null) {
                onRetry.run();
            }
        }
        // Gives about 500, 650 and 845 ms, and so on. The 19th retry waits about 56 s, and every
        // retry from the 20th on waits 60 s.
        return Math.min(60000L, (long) (500.0 * (Math.pow(1.3f, retryCount++))));
    }

    private Publisher<?> delayedRetry(Throwable throwable) throws Throwable {
        return Flowable.timer(nextDelay(), TimeUnit.MILLISECONDS);
    }

    public Publisher<?> retryOnError(Flowable<Throwable> errors) {
        // An exception thrown by onRetry becomes an error here, and that error ends the retrying.
        return errors.flatMap(this::delayedRetry);
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> throwableFlowable) {
        return retryOnError(throwableFlowable);
    }
}
