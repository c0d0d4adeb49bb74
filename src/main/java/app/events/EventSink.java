package app.events;

import kotlin.coroutines.Continuation;

/**
 * Write side; emit may suspend, tryEmit returns at once with a success flag.
 */
public interface EventSink extends EventSource {
    Object emit(Event event, Continuation continuation);

    boolean tryEmit(Event event);
}
