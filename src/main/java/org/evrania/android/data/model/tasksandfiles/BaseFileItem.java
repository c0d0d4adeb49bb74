/*
 * Gives FileDateItem and UploadingFileItem a shared way to expose their date.
 */
package org.evrania.android.data.model.tasksandfiles;

import java.util.Date;

public interface BaseFileItem {
    Date dateTime();
}
