/* Stand-in for multipicker's chosen file (see Picker.java): what the pickers tell of each file. */
package com.kbeanie.multipicker.api.entity;

/**
 * Holds only the fields the pickers here fill; the library's chosen file carries more, such as the
 * file extension.
 */
public class ChosenFile {
    private String displayName;
    private String originalPath;
    private String queryUri;
    private String mimeType;
    private long size;
    private boolean success;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getQueryUri() {
        return queryUri;
    }

    public void setQueryUri(String queryUri) {
        this.queryUri = queryUri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
