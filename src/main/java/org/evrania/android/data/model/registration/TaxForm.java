/*
 * Lists four tax forms, USN, ENVD, PATENT and OSNO. Each holds a StringIds resource id that
 * getStringResourceId returns, and getEntries gives them in this declaration order.
 */
package org.evrania.android.data.model.registration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.resources.StringIds;

public enum TaxForm {
    USN(StringIds.taxFormUsn),
    ENVD(StringIds.taxFormEnvd),
    PATENT(StringIds.taxFormPatent),
    OSNO(StringIds.taxFormOsno);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int stringResourceId;

    TaxForm(int stringResourceId) {
        this.stringResourceId = stringResourceId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getStringResourceId() {
        return this.stringResourceId;
    }
}
