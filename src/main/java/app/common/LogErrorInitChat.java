/*
 * Logs through Timber any error from the chat-info refresh in loadChatInfo; the untyped invoke
 * casts its argument to Throwable and returns Unit.
 */
package app.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LogErrorInitChat extends Lambda implements Function1 {
    public static final LogErrorInitChat INSTANCE = new LogErrorInitChat();

    LogErrorInitChat() {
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
