package org.evrania.android.data.model.registration;

import ge.a_2;
import ge.b_2;

import app.resources.StringIds;

public enum TaxForm {
    /**
     * Each tax form holds a string resource id. Declaration order fixes the ordinals and the order
     * of getEntries.
     */
    USN(StringIds.taxFormUsn),
    ENVD(StringIds.taxFormEnvd),
    PATENT(StringIds.taxFormPatent),
    OSNO(StringIds.taxFormOsno);

    private static final a_2 $ENTRIES = b_2.a(values());
    private final int stringResourceId;

    TaxForm(int stringResourceId) {
        this.stringResourceId = stringResourceId;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getStringResourceId() {
        return this.stringResourceId;
    }
}
