package tasks;

import ae.z_2;

import me.l_2;

/**
 * Shared error handler for hub task updates. The error is passed on and the list stays as it is.
 */
final class TaskUpdateErrorLogger extends ne.o_2 implements l_2 {
    public static final TaskUpdateErrorLogger INSTANCE = new TaskUpdateErrorLogger();

    TaskUpdateErrorLogger() {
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
