/*
 * Tracks hover from a stream of pointer events. Each HoverEnter is stored until the HoverExit that
 * refers to it arrives. After every event, including unrelated ones, the state is set to whether
 * any enter is still open.
 */
package app.events

import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.Interaction as Event
import kotlinx.coroutines.flow.FlowCollector

internal class HoverInteractionCollector(
    private val list: MutableList<Event>,
    private val state: MutableState<Boolean>
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val event = value
        if (event is HoverEnter) {
            list.add(event)
        } else if (event is HoverExit) {
            list.remove(event.enter)
        }
        state.value = list.isNotEmpty()
    }
}
