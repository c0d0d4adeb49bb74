/*
 * Checks RetryWithDelay as a retryWhen handler on a virtual clock. RxJava's computation scheduler
 * is replaced by a TestScheduler, so retry delays pass only as the test advances it, and @After
 * resets the plugins for the next test.
 */
package org.evrania.android.presentation.utils;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import io.reactivex.rxjava3.subscribers.TestSubscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class RetryWithDelayTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void retriesAfterGrowingDelaysAndCallsOnRetryOnce() {
        TestScheduler scheduler = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        AtomicInteger attempts = new AtomicInteger();
        AtomicInteger onRetryCalls = new AtomicInteger();

        // defer runs its supplier on each subscription, so each retry is a new attempt: attempts 1
        // and 2 fail, attempt 3 emits its count, 3.
        TestSubscriber<Integer> subscriber = Flowable.defer(() -> attempts.incrementAndGet() < 3
                        ? Flowable.<Integer>error(new IllegalStateException("down"))
                        : Flowable.just(attempts.get()))
                .retryWhen(new RetryWithDelay(onRetryCalls::incrementAndGet))
                .test();

        // The first attempt runs at subscription; the first retry waits 500 ms: nothing at 499,
        // attempt 2 at 500.
        assertEquals(1, attempts.get());
        scheduler.advanceTimeBy(499, TimeUnit.MILLISECONDS);
        assertEquals(1, attempts.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, attempts.get());
        // The second delay is longer: 648 ms after attempt 2, 1148 in all, there are still two; at
        // 649 ms the third runs, so the delays are 500 then 649 ms.
        scheduler.advanceTimeBy(648, TimeUnit.MILLISECONDS);
        assertEquals(2, attempts.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);

        subscriber.assertValue(3);
        // Two retries happened, yet onRetry ran only once.
        assertEquals(1, onRetryCalls.get());
    }
}
