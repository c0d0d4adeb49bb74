/*
 * Single shared error callback that passes each Throwable to Logger.logError; IntroPresenter hands
 * INSTANCE to subscribeSingle.
 */
package app.intro;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IntroErrorLogger extends Lambda implements Function1 {
    public static final IntroErrorLogger INSTANCE = new IntroErrorLogger();

    IntroErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        Logger.logError(throwable);
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to Throwable and returns Unit, because
        // Function1 requires a result.
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
