/*
 * Base type for builders that turn their settings into a map of query parameters through build().
 */
package org.evrania.android.data.remote.requestparams;

import java.util.HashMap;
import java.util.Map;

public abstract class QueryBuilder {

    public static final Companion Companion = new Companion();

    /**
     * One map instance is returned by every getEMPTY call, so all callers share it.
     */
    private static final Map<String, String> EMPTY = new HashMap<>();

    public static final class Companion {
        public final Map<String, String> getEMPTY() {
            return QueryBuilder.EMPTY;
        }

        private Companion() {
        }
    }

    public abstract Map<String, String> build();
}
