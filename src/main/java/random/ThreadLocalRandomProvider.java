/*
 * Supplies a Kotlin Random whose draws come from the calling thread's ThreadLocalRandom, fetched
 * anew on each getImpl call, so no single Random instance is shared by different threads.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

/**
 * A [AbstractPlatformRandom] implementation that calls ThreadLocalRandom.
 */
public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    /**
     * Returns `ThreadLocalRandom.current()`.
     *
     * @return `ThreadLocalRandom.current()`.
     */
    @Override
    public Random getImpl() {
        Random random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }
}
