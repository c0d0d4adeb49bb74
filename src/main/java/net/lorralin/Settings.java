/*
 * Holds up to ten integer settings indexed by id, with a bit mask recording which ids have been
 * assigned. Typed getters read fixed slots and fall back to a default when the slot's bit is
 * clear. merge copies every assigned value from another instance.
 */
package net.lorralin;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Settings {

    public static final SettingsCompanion DEFAULT = new SettingsCompanion(null);
    /**
     * Bit i is set once values[i] has been assigned through set.
     */
    private int assignedMask;
    private final int[] values;

    public Settings() {
        values = new int[10];
    }

    public static final class SettingsCompanion {
        private SettingsCompanion() {
        }

        public SettingsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final boolean isSet(int flag) {
        return ((1 << flag) & assignedMask) != 0;
    }

    public final int get(int id) {
        return values[id];
    }

    /**
     * Each mask constant matches its slot: 2 is bit 1 for values[1], 128 is bit 7, 16 is bit 4 and
     * 32 is bit 5.
     */
    public final int getHeaderTableSize() {
        return (assignedMask & 2) != 0 ? values[1] : -1;
    }

    public final int getInitialWindowSize() {
        return (assignedMask & 128) != 0 ? values[7] : 65535;
    }

    public final int getMaxConcurrentStreams() {
        return (assignedMask & 16) != 0 ? values[4] : Integer.MAX_VALUE;
    }

    public final int getMaxFrameSize(int defaultValue) {
        return (assignedMask & 32) != 0 ? values[5] : defaultValue;
    }

    public final Settings set(int id, int value) {
        // Ids outside 0..9 are silently ignored, and the instance is returned unchanged.
        if (id < 0 || id >= values.length) {
            return this;
        }
        assignedMask |= (1 << id);
        values[id] = value;
        return this;
    }

    public final int size() {
        return Integer.bitCount(assignedMask);
    }

    /**
     * For ids assigned in the other instance, its values overwrite the ones here; the remaining
     * ids keep their current values and bits.
     */
    public final void merge(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "other");
        for (int i = 0; i < 10; i++) {
            if (settings.isSet(i)) {
                set(i, settings.get(i));
            }
        }
    }
}
