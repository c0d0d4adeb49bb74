/*
 * Immutable request body for creating a task: a title, a description and a specialist type, each
 * serialized by Gson under the key named in its annotation. Any of the three may be null, since
 * nothing here checks them.
 */
package org.evrania.android.data.remote.requestparams;

import com.google.gson.annotations.SerializedName;

public final class CreateTaskRequestParams {

    @SerializedName("title")
    private final String title;
    @SerializedName("description")
    private final String description;
    @SerializedName("specialistType")
    private final String specialistType;

    public CreateTaskRequestParams(final String title, final String description, final String specialistType) {
        this.title = title;
        this.description = description;
        this.specialistType = specialistType;
    }

    public String getDescription() {
        return description;
    }

    public String getSpecialistType() {
        return specialistType;
    }

    public String getTitle() {
        return title;
    }
}
