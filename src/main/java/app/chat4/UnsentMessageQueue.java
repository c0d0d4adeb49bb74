/*
 * Duplicate-free collection of unsent messages, using UnsentChatMessage equality. pollNext returns
 * and removes the first message that is not flagged failedToSend. Flagged messages stay in place
 * until they are removed or the contents are replaced.
 */
package app.chat4;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.chat.UnsentChatMessage;

/**
 * Keeps the order messages were added in, so they are sent in that order.
 */
public final class UnsentMessageQueue {
    /**
     * Declared as a HashSet but built as a LinkedHashSet, which is what makes iteration follow
     * insertion.
     */
    private final HashSet<UnsentChatMessage> messages;

    public UnsentMessageQueue() {
        this.messages = new LinkedHashSet<UnsentChatMessage>();
    }

    public final void add(final UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Adding a message equal to one already present leaves the first entry where it is.
        if (!this.messages.contains(message)) {
            this.messages.add(message);
        }
    }

    public final void replaceAll(final List<UnsentChatMessage> messages) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.messages.clear();
        // Duplicates in the given list keep the position of their first occurrence.
        this.messages.addAll(messages);
    }

    public final UnsentChatMessage pollNext() {
        UnsentChatMessage message = null;
        // For [A(failed), B, C] this returns B and leaves [A, C]. If every message is flagged, or
        // the set is empty, it returns null.
        for (Object element : messages) {
            UnsentChatMessage candidate = (UnsentChatMessage) element;
            if (!candidate.getFailedToSend()) {
                message = candidate;
                break;
            }
        }
        if (message != null) {
            remove(message);
        }
        return message;
    }

    public final void remove(final UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.messages.contains(message)) {
            this.messages.remove(message);
        }
    }
}
