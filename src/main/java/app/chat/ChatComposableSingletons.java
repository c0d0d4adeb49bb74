/*
 * Holds eight shared Compose lambda wrappers for the chat screen, built once when the class is
 * first loaded and then only read. The static block wraps each ChatLambdaN singleton with
 * ComposableLambdaKt.composableLambdaInstance. It passes a fixed key, the same key that lambda
 * later gives to traceEventStart, and false, so the wrapper is not tracked. Callers reach the
 * wrappers through INSTANCE's getters or the public static fields; both return the same object, so
 * every caller shares one wrapper per lambda. Lambdas one to six take a Composer and change flags,
 * seven takes one extra receiver, and eight takes two extra arguments.
 */
package app.chat;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ChatComposableSingletons {
    public static final ChatComposableSingletons INSTANCE = new ChatComposableSingletons();
    public static Function2 lambda1Value;
    public static Function2 lambda2Value;
    public static Function2 lambda3Value;
    public static Function2 lambda4Value;
    public static Function2 lambda5Value;
    public static Function2 lambda6Value;
    public static Function3 lambda7Value;
    public static Function4 lambda8Value;

    public final Function2 getLambda1Value() {
        return lambda1Value;
    }

    public final Function2 getLambda2Value() {
        return lambda2Value;
    }

    public final Function2 getLambda3Value() {
        return lambda3Value;
    }

    public final Function2 getLambda4Value() {
        return lambda4Value;
    }

    public final Function2 getLambda5Value() {
        return lambda5Value;
    }

    public final Function2 getLambda6Value() {
        return lambda6Value;
    }

    public final Function3 getLambda7Value() {
        return lambda7Value;
    }

    public final Function4 getLambda8Value() {
        return lambda8Value;
    }

    static {
        lambda1Value = ComposableLambdaKt.composableLambdaInstance(-387052638, false, ChatLambda1.INSTANCE);
        lambda2Value = ComposableLambdaKt.composableLambdaInstance(-1133163015, false, ChatLambda2.INSTANCE);
        lambda3Value = ComposableLambdaKt.composableLambdaInstance(-1645572496, false, ChatLambda3.INSTANCE);
        lambda4Value = ComposableLambdaKt.composableLambdaInstance(-2053596111, false, ChatLambda4.INSTANCE);
        lambda5Value = ComposableLambdaKt.composableLambdaInstance(-13662706, false, ChatLambda5.INSTANCE);
        lambda6Value = ComposableLambdaKt.composableLambdaInstance(1159786934, false, ChatLambda6.INSTANCE);
        lambda7Value = ComposableLambdaKt.composableLambdaInstance(-920621736, false, ChatLambda7.INSTANCE);
        lambda8Value = ComposableLambdaKt.composableLambdaInstance(-1994277639, false, ChatLambda8.INSTANCE);
    }
}
