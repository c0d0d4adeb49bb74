/*
 * Holds one shared composable lambda for snackbar content, created once under a fixed key so every
 * caller gets the same instance.
 */
package app.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static Function3 snackbarLambda = ComposableLambdaKt.composableLambdaInstance(-362511857, false, SnackbarLambda.INSTANCE);

    public final Function3 getSnackbarLambda() {
        return snackbarLambda;
    }
}
