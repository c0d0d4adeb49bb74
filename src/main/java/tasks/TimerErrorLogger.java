package tasks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Singleton error handler for startPolling's one-minute timer; it logs the Throwable through
 * Timber at error level.
 */
final class TimerErrorLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final TimerErrorLogger INSTANCE = new TimerErrorLogger();

    TimerErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        timber.log.Timber.e(e);
    }
}
