/*
 * Holds one message as read from JSON: author id, message id, text, time and attached documents,
 * under the keys AuthorId, Id, Text, DateTime and Documents. The fields are final, but
 * getDocuments returns the stored ArrayList itself, so a caller that adds to it or removes from it
 * changes this message. Each document's type comes from AttachedDocument.
 */
package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public final class TaskMessage {
    public static final int $stable = 8;

    @SerializedName("AuthorId")
    private final String authorId;

    @SerializedName("Id")
    private final String id;

    @SerializedName("Text")
    private final String text;

    @SerializedName("DateTime")
    private final Date dateTime;

    @SerializedName("Documents")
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
