/*
 * Logs through Timber a failure of the hub's JoinGroupClient call; nothing else reacts to it, so
 * no join is tried again until updateConnection(true) runs again.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LogErrorJoinGroup extends Lambda implements Function1 {
    public static final LogErrorJoinGroup INSTANCE = new LogErrorJoinGroup();

    LogErrorJoinGroup() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((Throwable)p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        timber.log.Timber.e(error);
    }
}
