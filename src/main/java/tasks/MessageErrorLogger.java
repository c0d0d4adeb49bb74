/*
 * Singleton Kotlin function that logs a Throwable through Timber at error level; TaskListPresenter
 * uses it as the error handler for the hub's new-message stream.
 */
package tasks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class MessageErrorLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final MessageErrorLogger INSTANCE = new MessageErrorLogger();

    MessageErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.e(it);
    }
}
