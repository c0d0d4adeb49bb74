/*
 * Maps the two products to fixed integer codes, IB to 1 and OutSource to 2, and maps a code back
 * to its constant through Companion.fromInt.
 */
package org.evrania.android.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.NoSuchElementException;

public enum Products {
    IB(1),
    OutSource(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final int value;

    Products(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose value equals i,
         * so fromInt(2) gives OutSource. A code with no match, such as 0 or 3, throws
         * NoSuchElementException rather than returning null.
         */
        public final Products fromInt(int i) {
            Products[] arr = Products.values();

            for (Products e : arr) {
                if (e.getValue() == i) {
                    return e;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
