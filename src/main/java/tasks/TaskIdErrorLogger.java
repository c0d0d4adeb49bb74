package tasks;

import ae.z_2;

import me.l_2;

/**
 * Shared error handler for TaskId events from the event bus. The error is passed on and no task is
 * refreshed.
 */
final class TaskIdErrorLogger extends ne.o_2 implements l_2 {
    public static final TaskIdErrorLogger INSTANCE = new TaskIdErrorLogger();

    TaskIdErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return z_2.a;
    }

    public final void invoke(Throwable it) {
        kj.a_2.c(it);
    }
}
