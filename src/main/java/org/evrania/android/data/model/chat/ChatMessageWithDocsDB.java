/*
 * Pairs one stored chat message entity with a list of chat document entities. The message is fixed
 * at construction. The document list starts empty and is replaced as a whole through setDocs, and
 * getDocs returns whatever list was set last.
 */
package org.evrania.android.data.model.chat;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.evrania.android.data.local.db.entities.ChatDocEntity;
import org.evrania.android.data.local.db.entities.ChatMessageEntity;

public final class ChatMessageWithDocsDB {
    public static final int $stable = 8;
    private final ChatMessageEntity message;
    private List<ChatDocEntity> docs;

    public ChatMessageWithDocsDB(ChatMessageEntity chatMessageEntity) {
        this.message = chatMessageEntity;
        // Starts from an empty list. setDocs replaces the whole list and keeps the given reference, even
        // null.
        this.docs = CollectionsKt.emptyList();
    }

    public final List<ChatDocEntity> getDocs() {
        return this.docs;
    }

    public final ChatMessageEntity getMessage() {
        return this.message;
    }

    public final void setDocs(List<ChatDocEntity> list) {
        this.docs = list;
    }
}
