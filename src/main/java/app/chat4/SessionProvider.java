/*
 * Injection provider that makes a new ChatSession on each get() from the Context its wrapped
 * provider yields. Each session sets up its own connectivity receiver in its constructor.
 */
package app.chat4;

import android.content.Context;

public final class SessionProvider implements javax.inject.Provider {
    private final javax.inject.Provider contextProvider;

    public SessionProvider(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }


    @Override
    public ChatSession get() {
        return SessionProvider.newInstance((Context) contextProvider.get());
    }

    public static SessionProvider create(javax.inject.Provider contextProvider) {
        return new SessionProvider(contextProvider);
    }

    public static ChatSession newInstance(Context context) {
        return new ChatSession(context);
    }
}
