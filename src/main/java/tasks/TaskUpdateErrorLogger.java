package tasks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Singleton error handler for the hub's task-update stream in TaskListPresenter; it logs the
 * Throwable through Timber at error level.
 */
final class TaskUpdateErrorLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final TaskUpdateErrorLogger INSTANCE = new TaskUpdateErrorLogger();

    TaskUpdateErrorLogger() {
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
