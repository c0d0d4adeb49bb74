/*
 * Stateless helpers for comparing maps entry by entry, used through the single instance. mapsEqual
 * requires equal sizes and then checks that every entry of otherMap is present with an equal value
 * in thisMap, and entryHashCode returns the hash of the entry set.
 */
package collections.support;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapEquality {

    public static final MapEquality instance = new MapEquality();

    private MapEquality() {
    }

    public final boolean containsEntry(Map map, Map.Entry entry) {
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(entry, "element");
        Object obj = map.get(entry.getKey());
        // A null from get cannot tell a stored null from a missing key, so containsKey settles it:
        // {a=null} contains (a, null), {} does not, and {a=1} never does.
        return obj != null ? Intrinsics.areEqual(obj, entry.getValue()) : entry.getValue() == null && map.containsKey(entry.getKey());
    }

    public final boolean mapsEqual(Map thisMap, Map otherMap) {
        Intrinsics.checkNotNullParameter(thisMap, "thisMap");
        Intrinsics.checkNotNullParameter(otherMap, "otherMap");
        boolean sameSize = thisMap.size() == otherMap.size();
        // Unequal sizes throw IllegalArgumentException rather than returning false, so callers
        // must compare sizes first.
        if (!sameSize) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (otherMap.isEmpty()) {
            return true;
        }
        Iterator it = otherMap.entrySet().iterator();
        while (it.hasNext()) {
            if (!instance.containsEntry(thisMap, (Map.Entry) it.next())) {
                return false;
            }
        }
        return true;
    }

    public final int entryHashCode(Map<?, ?> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        return map.entrySet().hashCode();
    }
}
