/*
 * Tracks pressed state from press events. An EntityId event opens a press, and either a release or
 * a cancel closes the press it refers to, so overlapping presses keep the state true until the
 * last one ends. The state is rewritten after every event.
 */
package app.events

import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.PressInteraction.Press as EntityId
import androidx.compose.foundation.interaction.PressInteraction.Release as PressRelease
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.Interaction as Event
import kotlinx.coroutines.flow.FlowCollector

internal class PressInteractionCollector(
    private val list: MutableList<Event>,
    private val state: MutableState<Boolean>
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val event = value
        if (event is EntityId) {
            list.add(event)
        } else if (event is PressRelease) {
            list.remove(event.press)
        } else if (event is PressCancel) {
            list.remove(event.press)
        }
        state.value = list.isNotEmpty()
    }
}
