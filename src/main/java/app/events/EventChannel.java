/*
 * Backs an event stream with one MutableSharedFlow, created in the constructor. Producers push
 * Interaction values through tryEmit or the suspending emit, and consumers collect the same flow
 * that getFlow returns.
 */
package app.events;

import kotlin.Unit;
import androidx.compose.foundation.interaction.Interaction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

final class EventChannel implements EventSink {
    private final MutableSharedFlow events;

    public EventChannel() {
        super();

        // Replay 0 means a collector only sees events sent after it starts collecting; up to 16
        // events are buffered for slow collectors, and once that buffer is full the oldest one is
        // dropped instead of suspending the sender.
        final MutableSharedFlow mutableSharedFlow = SharedFlowKt.MutableSharedFlow(
                0,
                16,
                BufferOverflow.DROP_OLDEST

        );
        events = mutableSharedFlow;
    }

    @Override
    public boolean tryEmit(Interaction event) {
        // Non-suspending; returns the flow's own success flag.
        return getFlow().tryEmit(event);
    }

    @Override
    public Object emit(Interaction event, Continuation continuation) {
        final Object result = getFlow().emit(event, continuation);

        // The suspension marker must be returned unchanged so the caller suspends; any other
        // result means the emit finished, so Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        else
            return Unit.INSTANCE;
    }

    @Override
    public MutableSharedFlow getFlow() {
        return events;
    }

}
