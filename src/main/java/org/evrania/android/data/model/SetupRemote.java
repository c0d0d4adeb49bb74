/*
 * Carries two lists of integers read from the JSON keys AccessRules and Products. Both are fixed
 * at construction, and the getters hand back the stored lists themselves, not copies.
 */
package org.evrania.android.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SetupRemote {
    public static final int $stable = 8;

    @SerializedName("AccessRules")
    private final List<Integer> accessRules;

    @SerializedName("Products")
    private final List<Integer> products;

    public SetupRemote(List<Integer> accessRules, List<Integer> products) {
        this.accessRules = accessRules;
        this.products = products;
    }

    public final List<Integer> getAccessRules() {
        return this.accessRules;
    }

    public final List<Integer> getProducts() {
        return this.products;
    }
}
