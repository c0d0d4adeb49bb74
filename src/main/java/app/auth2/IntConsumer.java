/*
 * Shared no-op progress listener that TopicRepository.sendMessage passes for each file part, so
 * upload progress is reported but discarded.
 */
package app.auth2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Upload progress callback that ignores the reported progress. */
final class IntConsumer extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IntConsumer INSTANCE = new IntConsumer();

    IntConsumer() {
        super(1);
    }

    public final void accept(int progress) {
    }

    @Override
    public Unit invoke(Integer num) {
        // Unboxes the value, so a null Integer throws.
        accept(num.intValue());
        return Unit.INSTANCE;
    }
}
