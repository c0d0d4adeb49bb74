package app.chat4;

import app.auth2.ChatRepository;

/**
 * Builds a new ChatPresenter on each get from three suppliers.
 */
public final class ChatPresenterProvider implements zd.a_2 {
    private final zd.a_2 chatProvider;
    private final zd.a_2 composer;
    private final zd.a_2 queue;

    public ChatPresenterProvider(zd.a_2 chatProvider, zd.a_2 composer, zd.a_2 queue) {
        this.chatProvider = chatProvider;
        this.composer = composer;
        this.queue = queue;
    }

    @Override
    public ChatPresenter get() {
        // Casts in the order repository, composer, queue. A supplier wired in the wrong place
        // fails here with ClassCastException.
        return ChatPresenterProvider.newInstance((ChatRepository) chatProvider.get(), (ChatMessageComposer) composer.get(), (UnsentMessageQueue) queue.get());
    }

    public static ChatPresenterProvider create(
            zd.a_2 chatProvider, zd.a_2 composer, zd.a_2 queue) {
        return new ChatPresenterProvider(chatProvider, composer, queue);
    }

    public static ChatPresenter newInstance(ChatRepository chatProvider, ChatMessageComposer composer, UnsentMessageQueue queue) {
        // All three arguments are passed straight to the presenter constructor.
        return new ChatPresenter(chatProvider, composer, queue);
    }
}
