/*
 * Mutable record of one upload: the local File, the caller's DocumentClientData, the server's
 * AttachedDocument once known, status, progress and timing. FileUploader updates one instance
 * through the setters and re-emits it. equals and hashCode cover the first five of these but not
 * dateTime or startTime.
 */
package app.upload;

import java.io.File;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.DocumentClientData;

public final class UploadingFile {
    /**
     * Holds the File passed as the first constructor argument; getFile returns it.
     */
    private final File damagedDocument;
    private AttachedDocument attachedDocument;
    private UploadStatus status;
    private Integer progress;
    /**
     * Holds the optional DocumentClientData; getDamagedDocument returns it.
     */
    private final DocumentClientData file;
    private Date dateTime;
    private long startTime;

    public UploadingFile(
            File damagedDocument,
            AttachedDocument attachedDocument,
            UploadStatus status,
            Integer progress,
            DocumentClientData dataFile
    ) {
        Intrinsics.checkNotNullParameter(damagedDocument, "file");
        Intrinsics.checkNotNullParameter(status, "status");

        this.damagedDocument = damagedDocument;
        this.attachedDocument = attachedDocument;
        this.status = status;
        this.progress = progress;
        this.file = dataFile;
        Date dateTime;
        // The date comes from dataFile when it has one, and otherwise is the construction time;
        // the assignment inside the condition runs only when dataFile is non-null.
        if (dataFile == null || (dateTime = dataFile.getDateTime()) == null) {
            dateTime = new Date();
        }
        this.dateTime = dateTime;
        // Defaults to the construction time in milliseconds; setStartTime may replace it.
        this.startTime = System.currentTimeMillis();
    }


    public final void setProgress(Integer progress) {
        this.progress = progress;
    }

    public final void setStatus(UploadStatus status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setAttachedDocument(AttachedDocument attachedDocument) {
        this.attachedDocument = attachedDocument;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final File getFile() {
        return this.damagedDocument;
    }

    public final DocumentClientData getDamagedDocument() {
        return this.file;
    }

    public final Date getDateTime() {
        return this.dateTime;
    }

    public final UploadStatus getStatus() {
        return this.status;
    }

    public final Integer getProgress() {
        return this.progress;
    }

    /**
     * Prints the DocumentClientData under the label damagedDocument and leaves out dateTime and
     * startTime.
     */
    @Override
    public String toString() {
        return "UploadingFile(file=" + this.damagedDocument + ", attachedDocument=" + this.attachedDocument + ", status=" + this.status + ", progress=" + this.progress + ", damagedDocument=" + this.file + ")";
    }

    /**
     * Combines the five fields with the usual 31 multiplier, counting nulls as 0. Status, progress
     * and attachedDocument have setters, so the hash changes as an upload advances; an instance
     * must not be mutated while it is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = this.damagedDocument.hashCode();
        result = result * 31 + (this.attachedDocument == null ? 0 : this.attachedDocument.hashCode());
        result = result * 31 + this.status.hashCode();
        result = result * 31 + (this.progress == null ? 0 : this.progress.hashCode());
        result = result * 31 + (this.file == null ? 0 : this.file.hashCode());
        return result;
    }

    /**
     * The same reference returns true at once; otherwise all five fields must match, and nullable
     * fields go through Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UploadingFile)) {
                return false;
            }

            UploadingFile uploadingFile = (UploadingFile) other;
            if (!Intrinsics.areEqual(this.damagedDocument, uploadingFile.damagedDocument)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.attachedDocument, uploadingFile.attachedDocument)) {
                return false;
            }

            if (this.status != uploadingFile.status) {
                return false;
            }

            if (!Intrinsics.areEqual(this.progress, uploadingFile.progress)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.file, uploadingFile.file)) {
                return false;
            }
        }

        return true;
    }
}
