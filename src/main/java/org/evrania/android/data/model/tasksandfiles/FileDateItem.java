/*
 * Holds just a date as a BaseFileItem; dateTime and getDateTime both return the same field set at
 * construction.
 */
package org.evrania.android.data.model.tasksandfiles;

import java.util.Date;

public final class FileDateItem implements BaseFileItem {
    public static final int $stable = 8;

    private final Date dateTime;

    public FileDateItem(Date date) {
        this.dateTime = date;
    }

    @Override
    public Date dateTime() {
        return this.dateTime;
    }

    public final Date getDateTime() {
        return this.dateTime;
    }
}
