/*
 * Stateless error callback that only logs the throwable; one shared INSTANCE is reused, for
 * example for the tariff request in MoreTabPresenter.
 */
package app.moretab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnErrorLogger extends Lambda implements Function1 {
    /**
     * Created once when the class loads; it holds no state, so one object serves every caller.
     */
    public static final OnErrorLogger INSTANCE;

    static {
        INSTANCE = new OnErrorLogger();
    }

    OnErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // Casts to Throwable; any other argument fails with ClassCastException.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        logging.Logger.logError(throwable);
    }
}
