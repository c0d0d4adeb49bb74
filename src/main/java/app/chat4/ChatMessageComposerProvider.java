/*
 * Injection provider that builds a new ChatMessageComposer on every get(). The holder class
 * creates the single shared provider the first time getInstance is called.
 */
package app.chat4;

public final class ChatMessageComposerProvider implements javax.inject.Provider {

    private abstract static class ChatMessageComposerHolder {
        private static final ChatMessageComposerProvider INSTANCE = new ChatMessageComposerProvider();
    }

    public static ChatMessageComposerProvider getInstance() {
        return ChatMessageComposerHolder.INSTANCE;
    }

    public ChatMessageComposerProvider() {
    }

    @Override
    public ChatMessageComposer get() {
        return ChatMessageComposerProvider.create();
    }

    public static ChatMessageComposer create() {
        return new ChatMessageComposer();
    }
}
