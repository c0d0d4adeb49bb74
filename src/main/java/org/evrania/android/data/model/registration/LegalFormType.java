/*
 * Lists the legal forms OOO and IP. Each holds a StringIds resource id for its name, which
 * getNameResourceId returns; getEntries keeps declaration order.
 */
package org.evrania.android.data.model.registration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.resources.StringIds;

public enum LegalFormType {
    OOO(StringIds.legalFormOoo),
    IP(StringIds.legalFormIp);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int nameResourceId;

    LegalFormType(int nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getNameResourceId() {
        return this.nameResourceId;
    }
}
