/*
 * Holds a date and an id under the JSON keys SinceDate and SinceId. Both have setters, so one
 * instance can be updated in place rather than replaced.
 */
package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class TaskNextPageInfo {
    public static final int $stable = 8;

    @SerializedName("SinceDate")
    private Date sinceDate;

    @SerializedName("SinceId")
    private String sinceId;

    public TaskNextPageInfo(Date date, String sinceId) {
        this.sinceDate = date;
        this.sinceId = sinceId;
    }

    public final Date getSinceDate() {
        return this.sinceDate;
    }

    public final String getSinceId() {
        return this.sinceId;
    }

    public final void setSinceDate(Date date) {
        this.sinceDate = date;
    }

    public final void setSinceId(String sinceId) {
        this.sinceId = sinceId;
    }
}
