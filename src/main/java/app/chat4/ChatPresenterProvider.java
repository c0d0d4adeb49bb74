/*
 * Injection provider that builds a new ChatPresenter on each get() from the current values of
 * three providers. Whether the repository, composer and queue are shared depends on what those
 * providers return.
 */
package app.chat4;

import app.auth2.ChatRepository;

public final class ChatPresenterProvider implements javax.inject.Provider {
    private final javax.inject.Provider chatProvider;
    private final javax.inject.Provider composer;
    private final javax.inject.Provider queue;

    public ChatPresenterProvider(javax.inject.Provider chatProvider, javax.inject.Provider composer, javax.inject.Provider queue) {
        this.chatProvider = chatProvider;
        this.composer = composer;
        this.queue = queue;
    }

    @Override
    public ChatPresenter get() {
        // Each value comes from a raw Provider and is cast here, so a provider of the wrong type
        // fails with ClassCastException on get(), not on construction.
        return ChatPresenterProvider.newInstance((ChatRepository) chatProvider.get(), (ChatMessageComposer) composer.get(), (UnsentMessageQueue) queue.get());
    }

    public static ChatPresenterProvider create(
            javax.inject.Provider chatProvider, javax.inject.Provider composer, javax.inject.Provider queue) {
        return new ChatPresenterProvider(chatProvider, composer, queue);
    }

    public static ChatPresenter newInstance(ChatRepository chatProvider, ChatMessageComposer composer, UnsentMessageQueue queue) {
        return new ChatPresenter(chatProvider, composer, queue);
    }
}
