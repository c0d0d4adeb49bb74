/*
 * A Provider that builds a new MessageSendingSession on every get, pulling a ChatRepository, a
 * ChatMessageComposer and a ChatPresenter from three injected providers. Sessions are not cached,
 * so two get calls give two sessions, each with its own listener slot and its own subscription
 * container.
 */
package app.chat4;

import app.auth2.ChatRepository;

import javax.inject.Provider;

public final class MessageSendingSessionFactory implements Provider {

    private final Provider chatProviderFactory;

    private final Provider composeHelperFactory;

    private final Provider senderDelegateFactory;

    public MessageSendingSessionFactory(Provider chatProviderFactory, Provider composeHelperFactory, Provider senderDelegateFactory) {

        this.chatProviderFactory = chatProviderFactory;
        this.composeHelperFactory = composeHelperFactory;
        this.senderDelegateFactory = senderDelegateFactory;
    }

    /**
     * Static equivalent of the constructor, keeping the three providers in the same order.
     */
    public static MessageSendingSessionFactory of(Provider chatProviderFactory, Provider composeHelperFactory, Provider senderDelegateFactory) {
        return new MessageSendingSessionFactory(chatProviderFactory, composeHelperFactory, senderDelegateFactory);
    }

    public static MessageSendingSession create(ChatRepository chatProvider, ChatMessageComposer messageComposeHelper, ChatPresenter senderDelegate) {
        return new MessageSendingSession(chatProvider, messageComposeHelper, senderDelegate);
    }

    @Override
    public MessageSendingSession get() {
        // The raw providers are cast here, so a provider that returns the wrong type fails with
        // ClassCastException when get is called, not at construction.
        return create(
                (ChatRepository) this.chatProviderFactory.get(),
                (ChatMessageComposer) this.composeHelperFactory.get(),
                (ChatPresenter) this.senderDelegateFactory.get()
        );
    }
}
