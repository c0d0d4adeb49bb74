/*
 * Holds one composable wrapper per screen lambda, built when the class loads, under the same keys
 * the lambdas use for tracing.
 */
package onboarding;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Cached composable lambdas used by the onboarding screen. */
public final class OnboardingScreenSingletons {
    public static final OnboardingScreenSingletons INSTANCE = new OnboardingScreenSingletons();

    /**
     * Public and mutable, so after a reassignment the getters return the new value.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(393138749, false, OnboardingScreenLambda1.INSTANCE);

    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-775295300, false, OnboardingScreenLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }
}
