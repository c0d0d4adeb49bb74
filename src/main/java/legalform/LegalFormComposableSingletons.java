/*
 * Holds one shared Compose wrapper around LegalFormLambda1, built once at class load with a fixed
 * key and tracking off. The getter and the static field return the same object.
 */
package legalform;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LegalFormComposableSingletons {
    public static final LegalFormComposableSingletons INSTANCE = new LegalFormComposableSingletons();
    public static Function2 lambda1Value;

    public final Function2 getLambda1Value() {
        return lambda1Value;
    }

    static {
        lambda1Value = ComposableLambdaKt.composableLambdaInstance(-777493647, false, LegalFormLambda1.INSTANCE);
    }
}
