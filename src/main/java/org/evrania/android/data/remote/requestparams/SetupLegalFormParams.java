package org.evrania.android.data.remote.requestparams;

import bb.c_2;

public final class SetupLegalFormParams {

    /**
     * The key is capitalized "LegalForm", unlike the camel-case keys used elsewhere here.
     */
    @c_2("LegalForm")
    private final String legalForm;

    public SetupLegalFormParams(final String legalForm) {
        this.legalForm = legalForm;
    }

    public final String getLegalForm() {
        return legalForm;
    }
}
