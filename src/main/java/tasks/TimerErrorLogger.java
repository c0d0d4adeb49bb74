package tasks;

import ae.z_2;

import me.l_2;

/**
 * Shared error handler for the session timer. It passes the error on and changes nothing in the
 * view.
 */
final class TimerErrorLogger extends ne.o_2 implements l_2 {
    public static final TimerErrorLogger INSTANCE = new TimerErrorLogger();

    TimerErrorLogger() {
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
