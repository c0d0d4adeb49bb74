package org.evrania.android.data.model;

import ge.a_2;
import ge.b_2;

import java.util.NoSuchElementException;

public enum Products {
    IB(1),
    OutSource(2);

    private static final a_2 $ENTRIES = b_2.a(values());
    public static final Companion Companion = new Companion();
    private final int value;

    Products(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        /**
         * Private constructor, so use the static Companion instance.
         */
        private Companion() {
        }

        /**
         * Linear scan over all constants by value. An int with no match, such as 3, throws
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
