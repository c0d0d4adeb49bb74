/*
 * Holds one composable lambda wrapping ButtonContentLambda.INSTANCE under the same key as its
 * trace. It is created once at class load and returned by getButtonContent.
 */
package tormetix;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class TormeTixSingletons {

    public static final TormeTixSingletons INSTANCE = new TormeTixSingletons();

    public static Function3 buttonContent = ComposableLambdaKt.composableLambdaInstance(-312140909, false, ButtonContentLambda.INSTANCE);

    public final Function3 getButtonContent() {
        return buttonContent;
    }

}
