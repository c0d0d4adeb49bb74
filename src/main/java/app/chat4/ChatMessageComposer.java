/*
 * Builds outgoing unsent messages from text and an optional file list, and turns a server reply
 * into the local sent message. createMessage takes the plain path when the list is null or empty.
 * Otherwise it takes the attachment path, which records one image flag per file, in file order,
 * and attaches a copy of the list.
 */
package app.chat4;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.chat.ChatMessage;
import org.evrania.android.data.model.chat.UnsentChatMessage;

public final class ChatMessageComposer {
    /**
     * Lowercase extensions that count as images. The caller lowercases each extension before the
     * lookup, so "PNG" matches.
     */
    private final HashSet imageExtensions = kotlin.collections.SetsKt.hashSetOf(new String[]{"jpg", "png", "gif", "jpeg"});

    public final UnsentChatMessage createMessage(String text, final List<? extends File> files) {
        if (files != null) {
            if (!files.isEmpty()) {
                return createMessageWithAttachments(text, files);
            }
        }
        return new UnsentChatMessage(System.currentTimeMillis(), text, null, UUID.randomUUID().toString());
    }

    private final UnsentChatMessage createMessageWithAttachments(String text, List<? extends File> files) {
        final ArrayList attachmentFlags = new ArrayList();
        for (File file : files) {
            final HashSet imageExtensions = this.imageExtensions;
            String extension = kotlin.io.FilesKt.getExtension(file).toLowerCase();
            Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
            // Each flag sits at the same index as its file: for [a.JPG, b.pdf] the list is [true,
            // false].
            attachmentFlags.add(imageExtensions.contains(extension));
        }
        final UnsentChatMessage message = new UnsentChatMessage(System.currentTimeMillis(), text, attachmentFlags, UUID.randomUUID().toString());
        // The message gets its own new list holding the same files, so later changes to the
        // caller's list do not reach it.
        final ArrayList fileCopy = new ArrayList();
        fileCopy.addAll(files);
        message.setFiles((List)fileCopy);
        return message;
    }

    public final ChatMessage toSentMessage(ChatMessage message, UnsentChatMessage unsentMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");
        String sentText;
        // Keeps the id, send date and attachments from the server reply but takes the text from
        // the local message, with null becoming "". The direction is always IN.
        final ChatMessage sentMessage = new ChatMessage(message.getId(), message.getSendDate(), (sentText = unsentMessage.getText()) == null ? "" : sentText, ChatMessage.Direction.IN, null, message.getAttachments());
        return sentMessage;
    }
}
