package tasks;

import ae.z_2;

import me.l_2;

/**
 * Shared error handler for hub messages. The error is passed on and no message is shown or
 * re-posted.
 */
final class MessageErrorLogger extends ne.o_2 implements l_2 {
    public static final MessageErrorLogger INSTANCE = new MessageErrorLogger();

    MessageErrorLogger() {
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
