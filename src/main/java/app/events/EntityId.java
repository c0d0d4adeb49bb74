/*
 * Wraps a single long identifier in an immutable value that can be passed wherever a Compose
 * Interaction is expected.
 */
package app.events;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EntityId implements Interaction {
    private final long value;

    /**
     * Public entry point: the marker argument is ignored, and only the long is kept.
     */
    public EntityId(long value, DefaultConstructorMarker defaultConstructorMarker) {
        this(value);
    }

    public final long getValue() {
        return value;
    }

    private EntityId(long value) {
        this.value = value;
    }
}
