package app.chat4;

import android.content.Context;

public final class SessionProvider implements zd.a_2 {
    private final zd.a_2 contextProvider;

    /**
     * get reads the Context anew on every call.
     */
    public SessionProvider(zd.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }


    @Override
    public ChatSession get() {
        // A new ChatSession, with its own connectivity receiver, is created on every get.
        return SessionProvider.newInstance((Context) contextProvider.get());
    }

    public static SessionProvider create(zd.a_2 contextProvider) {
        return new SessionProvider(contextProvider);
    }

    public static ChatSession newInstance(Context context) {
        return new ChatSession(context);
    }
}
