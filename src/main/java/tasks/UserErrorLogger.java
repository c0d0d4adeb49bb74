package tasks;

import ae.z_2;

import me.l_2;

/**
 * Shared error handler for the cached-user load. On failure the avatar is left unset.
 */
final class UserErrorLogger extends ne.o_2 implements l_2 {
    public static final UserErrorLogger INSTANCE = new UserErrorLogger();

    UserErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return z_2.a;
    }

    public final void invoke(Throwable it) {
        ne.n_2.f(it, "it");
        kj.a_2.c(it);
    }
}
