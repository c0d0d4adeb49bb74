/*
 * Holds an application Context and a flag that follows network connectivity. The receiver built in
 * the constructor reports a Boolean. The callback stores it in active through setActive and then
 * calls getCallback, which returns null, so no one else is told.
 */
package app.chat4;

import android.content.Context;

import app.network.NetworkConnectivityReceiver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ChatSession {
    private static final ChatSessionDefaults DEFAULT_DEFAULTS = new ChatSessionDefaults(null);
    public static final int DEFAULT_SIZE = 8;
    private final Context appContext;
    private boolean active;
    private final NetworkConnectivityReceiver sessionHelper;

    public ChatSession(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.sessionHelper = new NetworkConnectivityReceiver(new Function1() {
            public void onConnectivityChanged(boolean connected) {
                // A static setter writes the private field on behalf of the anonymous class.
                ChatSession.setActive(ChatSession.this, connected);
                ChatSession.getCallback(ChatSession.this);
            }

            @Override
            public Object invoke(Object p1) {
                // The value is cast to Boolean and unboxed, so a null value would throw
                // NullPointerException.
                onConnectivityChanged((Boolean) p1);
                return Unit.INSTANCE;
            }
        });
    }

/**
 * Returns null for every session, and the callback above discards the result.
 */
public static final ChatSessionCallbacks getCallback(ChatSession session) {
    return null;
}

public static final void setActive(ChatSession session, boolean value) {
    session.active = value;
}

public interface ChatSessionCallbacks {
}

private static final class ChatSessionDefaults {
    public /* synthetic */ ChatSessionDefaults(DefaultConstructorMarker marker) {
        this();
    }

    private ChatSessionDefaults() {
    }
}
}
