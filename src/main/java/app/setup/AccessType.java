/*
 * Lists access types with numeric codes, plus Default with code -1 as the fallback. The
 * companion's fromValue finds a type by its code, and ENTRIES exposes the constants as Kotlin enum
 * entries.
 */
package app.setup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AccessType {
    AccessToWebCall(1913),
    AccessToFinReport(50017),
    Default(-1);

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<AccessType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccessType> getEntries () {
        return ENTRIES;
    }

    public static final Companion Companion = new Companion(null);

    private final int value;

    AccessType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * value. A null value or an unmatched code gives Default. Example: 50017 gives
         * AccessToFinReport, 7 falls through to Default, and -1 matches Default directly.
         */
        public final AccessType fromValue(Integer value) {
            AccessType defaultValue = null;
            AccessType[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                AccessType it = values[i];
                if (value != null && it.getValue() == value.intValue()) {
                    defaultValue = it;
                    break;
                }
                i++;
            }
            return defaultValue == null ? AccessType.Default : defaultValue;
        }
    }
}
