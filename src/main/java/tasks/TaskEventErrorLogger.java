package tasks;

import ae.z_2;

import me.l_2;

/**
 * Shared error handler for Task events from the event bus. The error is passed on and no task is
 * updated.
 */
final class TaskEventErrorLogger extends ne.o_2 implements l_2 {
    public static final TaskEventErrorLogger INSTANCE = new TaskEventErrorLogger();

    TaskEventErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return z_2.a;
    }

    public final void invoke(Throwable e) {
        kj.a_2.c(e);
    }
}
