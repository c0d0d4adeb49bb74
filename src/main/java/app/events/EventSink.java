/*
 * Adds pushing to EventSource: emit suspends a coroutine caller, while tryEmit returns at once
 * with a success flag.
 */
package app.events;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.coroutines.Continuation;

public interface EventSink extends EventSource {
    Object emit(Interaction event, Continuation continuation);

    boolean tryEmit(Interaction event);
}
