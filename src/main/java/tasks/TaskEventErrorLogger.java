/*
 * Singleton error handler for TaskListPresenter's EventBus Task subscription; it logs the
 * Throwable through Timber at error level.
 */
package tasks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class TaskEventErrorLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final TaskEventErrorLogger INSTANCE = new TaskEventErrorLogger();

    TaskEventErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        timber.log.Timber.e(e);
    }
}
