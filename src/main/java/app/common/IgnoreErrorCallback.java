/*
 * Error consumer for the newer-message load in ChatPresenter that discards each Throwable, so a
 * failure there ends the load without logging or notifying the listener.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IgnoreErrorCallback extends Lambda implements Function1 {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    IgnoreErrorCallback() {
        super(1);
    }

    public final void invoke(Throwable ignored) {
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((Throwable)p1);
        return Unit.INSTANCE;
    }
}
