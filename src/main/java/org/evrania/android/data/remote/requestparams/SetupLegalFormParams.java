/*
 * Request body carrying one legal-form string, sent by Gson under the key "LegalForm"; the value
 * cannot change after construction.
 */
package org.evrania.android.data.remote.requestparams;

import com.google.gson.annotations.SerializedName;

public final class SetupLegalFormParams {

    @SerializedName("LegalForm")
    private final String legalForm;

    public SetupLegalFormParams(final String legalForm) {
        this.legalForm = legalForm;
    }

    public final String getLegalForm() {
        return legalForm;
    }
}
