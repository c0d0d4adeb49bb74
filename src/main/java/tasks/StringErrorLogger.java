/*
 * Singleton error handler for the author-id load in TaskListPresenter.start. It rejects a null
 * Throwable through the Kotlin null check, then logs it through Timber.
 */
package tasks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class StringErrorLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final StringErrorLogger INSTANCE = new StringErrorLogger();

    StringErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        timber.log.Timber.e(it);
    }
}
