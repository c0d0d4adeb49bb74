/*
 * Success consumer for the hub's JoinGroupClient call; it takes the returned String and does
 * nothing with it, returning Unit when called as a Kotlin function.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class JoinGroupCallback extends Lambda implements Function1 {
    public static final JoinGroupCallback INSTANCE = new JoinGroupCallback();

    JoinGroupCallback() {
        super(1);
    }

    public final void onJoined(String ignored) {
    }

    @Override
    public Object invoke(Object p1) {
        this.onJoined((String)p1);
        return Unit.INSTANCE;
    }
}
