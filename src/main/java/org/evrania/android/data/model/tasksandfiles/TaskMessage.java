package org.evrania.android.data.model.tasksandfiles;

import bb.c_2;

import java.util.ArrayList;
import java.util.Date;

/**
 * The fields are final, but documents is a mutable ArrayList.
 */
public final class TaskMessage {
    public static final int $stable = 8;

    @c_2("AuthorId")
    private final String authorId;

    @c_2("Id")
    private final String id;

    @c_2("Text")
    private final String text;

    @c_2("DateTime")
    private final Date dateTime;

    /**
     * Kept by reference and returned as is, so changes to the list show through this message. It
     * may be null.
     */
    @c_2("Documents")
    private final ArrayList<AttachedDocument> documents;

    public TaskMessage(String authorId, String id, String text, Date dateTime, ArrayList<AttachedDocument> documents) {
        this.authorId = authorId;
        this.id = id;
        this.text = text;
        this.dateTime = dateTime;
        this.documents = documents;
    }

    public final String getAuthorId() {
        return this.authorId;
    }

    public final Date getDateTime() {
        return this.dateTime;
    }

    public final ArrayList<AttachedDocument> getDocuments() {
        return this.documents;
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }
}
