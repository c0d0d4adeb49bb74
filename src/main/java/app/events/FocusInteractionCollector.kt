/*
 * Tracks whether a component is focused from its stream of focus events: each Focus is kept until
 * its matching Unfocus arrives, and after every event the shared state becomes true while any
 * Focus remains.
 */
package app.events

import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.Interaction as Event
import kotlinx.coroutines.flow.FlowCollector

internal class FocusInteractionCollector(
    private val list: MutableList<Event>,
    private val state: MutableState<Boolean>
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val event = value
        if (event is Focus) {
            list.add(event)
        } else if (event is Unfocus) {
            list.remove(event.focus)
        }
        state.value = list.isNotEmpty()
    }
}
