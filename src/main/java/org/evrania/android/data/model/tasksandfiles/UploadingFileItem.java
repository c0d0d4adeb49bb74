/*
 * Wraps an UploadingFile as a BaseFileItem. dateTime reads the date from the wrapped file on every
 * call, so after setUploadingFile it reports the new file's date; the wrapped file must not be
 * null when dateTime is called.
 */
package org.evrania.android.data.model.tasksandfiles;

import java.util.Date;

import app.upload.UploadingFile;

public final class UploadingFileItem implements BaseFileItem {
    public static final int $stable = 8;

    private UploadingFile uploadingFile;

    public UploadingFileItem(UploadingFile uploadingFile) {
        this.uploadingFile = uploadingFile;
    }

    @Override
    public Date dateTime() {
        return this.uploadingFile.getDateTime();
    }

    public final UploadingFile getUploadingFile() {
        return this.uploadingFile;
    }

    public final void setUploadingFile(UploadingFile uploadingFile) {
        this.uploadingFile = uploadingFile;
    }
}
