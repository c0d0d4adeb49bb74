/*
 * Keeps one Function2, built once when the class loads from the stateless
 * CheckSmsCodeScreenLambda.INSTANCE, and hands out that same static value through getLambda1.
 */
package checksmscode;

import me.Function2;

/* compiled from: CheckSmsCodeScreen.kt */
public final class CheckSmsCodeComposables {
    public static final CheckSmsCodeComposables INSTANCE = new CheckSmsCodeComposables();
    public static Function2 lambda1 = y0.c_2.c(868183303, false, CheckSmsCodeScreenLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
