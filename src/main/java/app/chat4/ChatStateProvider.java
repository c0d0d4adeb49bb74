/*
 * Injection provider that builds a new ChatPresenter2 on each get() from three providers. create
 * only wraps the providers. newInstance takes ready objects and does not use the providers.
 */
package app.chat4;

import app.attachments2.FileTypeHelper;
import app.attachments2.ImageCompressor;

public final class ChatStateProvider implements javax.inject.Provider {
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider secondProvider;

    private final javax.inject.Provider thirdProvider;

    public ChatStateProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public ChatPresenter2 get() {

        // The casts follow the field order: first is a MessageSendingSession, second an
        // ImageCompressor, third a FileTypeHelper. Providers passed to create in another order
        // make these casts throw ClassCastException.
        return ChatStateProvider.newInstance((MessageSendingSession) firstProvider.get(),
                (ImageCompressor) secondProvider.get(),
                (FileTypeHelper) thirdProvider.get());
    }

    public static ChatStateProvider create(
            javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {

        return new ChatStateProvider(firstProvider, secondProvider, thirdProvider);
    }

    public static ChatPresenter2 newInstance(
            MessageSendingSession messageSendingSession, ImageCompressor imageCompressor, FileTypeHelper fileTypeHelper) {

        return new ChatPresenter2(messageSendingSession, imageCompressor, fileTypeHelper);
    }
}
