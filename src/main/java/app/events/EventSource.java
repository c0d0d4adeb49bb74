/*
 * Read-only side of an event stream: it exposes the Flow of Interaction events for collectors.
 */
package app.events;

import androidx.compose.foundation.interaction.Interaction;

import kotlinx.coroutines.flow.Flow;

public interface EventSource {
    Flow<Interaction> getFlow();
}
