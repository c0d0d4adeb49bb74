/*
 * Error handler whose body is empty: given a Throwable it returns Unit and does nothing else.
 * ChatPresenter routes failed unsent-message deletes here.
 */
package app.chat4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SendErrorIgnorer extends Lambda implements Function1 {
    public static final SendErrorIgnorer INSTANCE = new SendErrorIgnorer();

    SendErrorIgnorer() {
        super(1);
    }

    public final void invoke(Throwable it) {
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }
}
