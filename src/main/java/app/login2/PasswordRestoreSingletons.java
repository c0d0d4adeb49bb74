/*
 * Holds the two shared composable lambdas for the password restore screen. The static initializer
 * creates both once, from the text and icon lambda instances.
 */
package app.login2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordRestoreSingletons {
    public static final PasswordRestoreSingletons Instance = new PasswordRestoreSingletons();
    public static Function2<Composer, Integer, Unit> textLambda;
    public static Function2<Composer, Integer, Unit> iconLambda;

    public final Function2<Composer, Integer, Unit> getIconLambda() {
        return iconLambda;
    }

    public final Function2<Composer, Integer, Unit> getTextLambda() {
        return textLambda;
    }

    static {
        // Each composable lambda uses the same key as its body's trace events, and false marks it
        // untracked.
        textLambda = ComposableLambdaKt.composableLambdaInstance(-1079292018, false, PasswordRestoreTextLambda.INSTANCE);
        iconLambda = ComposableLambdaKt.composableLambdaInstance(-19301379, false, PasswordRestoreIconLambda.INSTANCE);
    }
}
