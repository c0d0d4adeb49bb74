/*
 * Same shape as ChatWebResponse: a generic payload T, an error map with a list of messages per
 * key, and paging fields, all final and exposed only through getters. The two classes differ only
 * in the JSON key used for the total count.
 */
package org.evrania.android.data.remote.dataresponses;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.evrania.android.data.model.tasksandfiles.TaskNextPageInfo;

public class WebResponse<T> {
    private final T data;
    private final HashMap<String, List<String>> errors;
    /**
     * Capitalized key "TotalCount"; Gson matches keys by exact case, so a reply that sends
     * "totalCount" leaves this null.
     */
    @SerializedName("TotalCount")
    private final Integer totalCount;
    @SerializedName("Offset")
    private final Integer offset;
    @SerializedName("nextPageInfo")
    private final TaskNextPageInfo nextPageInfo;

    public WebResponse() {
        this(null, null, null, null, null);
    }

    public WebResponse(T data, final HashMap<String, List<String>> errors,
                       final Integer totalCount, final Integer offset, final TaskNextPageInfo nextPageInfo) {
        this.data = data;
        this.errors = errors;
        this.totalCount = totalCount;
        this.offset = offset;
        this.nextPageInfo = nextPageInfo;
    }

    public final T getData() {
        return data;
    }

    public final HashMap<String, List<String>> getErrors() {
        return errors;
    }

    public final Integer getTotalCount() {
        return totalCount;
    }

    public final Integer getOffset() {
        return offset;
    }

    public final TaskNextPageInfo getNextPageInfo() {
        return nextPageInfo;
    }
}
