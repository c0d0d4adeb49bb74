package app.chat4;

import app.attachments2.FileTypeHelper;
import app.attachments2.ImageCompressor;

/**
 * Builds a fresh ChatPresenter2 on each get from three suppliers.
 */
public final class ChatStateProvider implements zd.a_2 {
    private final zd.a_2 firstProvider;
    private final zd.a_2 secondProvider;

    private final zd.a_2 thirdProvider;

    public ChatStateProvider(zd.a_2 firstProvider, zd.a_2 secondProvider, zd.a_2 thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public ChatPresenter2 get() {

        // Cast order is MessageSendingSession, ImageCompressor, FileTypeHelper; swapping
        // constructor arguments at the wiring site fails here with ClassCastException.
        return ChatStateProvider.newInstance((MessageSendingSession) firstProvider.get(),
                (ImageCompressor) secondProvider.get(),
                (FileTypeHelper) thirdProvider.get());
    }

    public static ChatStateProvider create(
            zd.a_2 firstProvider, zd.a_2 secondProvider, zd.a_2 thirdProvider) {

        // Creates a new ChatStateProvider on every call.
        return new ChatStateProvider(firstProvider, secondProvider, thirdProvider);
    }

    public static ChatPresenter2 newInstance(
            MessageSendingSession messageSendingSession, ImageCompressor imageCompressor, FileTypeHelper fileTypeHelper) {

        return new ChatPresenter2(messageSendingSession, imageCompressor, fileTypeHelper);
    }
}
