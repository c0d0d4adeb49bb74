/*
 * Singleton error handler for TaskListPresenter's EventBus TaskId subscription; it logs the
 * Throwable through Timber at error level.
 */
package tasks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class TaskIdErrorLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final TaskIdErrorLogger INSTANCE = new TaskIdErrorLogger();

    TaskIdErrorLogger() {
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
