/*
 * Holds five values created once at class initialization, each by y0.c_2.c with a numeric key,
 * false and the matching lambda's INSTANCE. The getters return the current field values. Each key
 * equals the one that lambda passes to p_2.S.
 */
package app.login;

import me.p_2;
import me.q_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static q_2 lambda1 = y0.c_2.c(915698460, false, DebugButtonLambda.INSTANCE);

    public static p_2 lambda2 = y0.c_2.c(-501255893, false, EmailLabelLambda.INSTANCE);

    public static p_2 lambda3 = y0.c_2.c(1856441684, false, PasswordLabelLambda.INSTANCE);

    public static q_2 lambda4 = y0.c_2.c(-1639654550, false, ForgotPasswordLambda.INSTANCE);

    public static q_2 lambda5 = y0.c_2.c(-1222974509, false, LoginButtonLambda.INSTANCE);

    public final q_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda3() {
        return lambda3;
    }

    public final q_2 getLambda4() {
        return lambda4;
    }

    public final q_2 getLambda5() {
        return lambda5;
    }
}
