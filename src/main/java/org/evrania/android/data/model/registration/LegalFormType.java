package org.evrania.android.data.model.registration;

import ge.a_2;
import ge.b_2;

import app.resources.StringIds;

public enum LegalFormType {
    /**
     * Each form holds a string resource id, and getNameResourceId returns it unchanged.
     */
    OOO(StringIds.legalFormOoo),
    IP(StringIds.legalFormIp);

    private static final a_2 $ENTRIES = b_2.a(values());
    private final int nameResourceId;

    LegalFormType(int nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getNameResourceId() {
        return this.nameResourceId;
    }
}
