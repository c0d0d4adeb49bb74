/*
 * Exposes hover as a remembered Boolean State. LaunchedEffect keyed on source restarts collection
 * with a new empty list whenever the source object changes, while the same MutableState instance
 * is returned on every recomposition.
 */
@file:JvmName("HoverStateCollector")

package app.events

import androidx.compose.foundation.interaction.Interaction as Event
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun collectIsHoveredAsState(
    source: EventSource
): State<Boolean> {
    val isHovered = remember {
        mutableStateOf(false)
    }
    LaunchedEffect(source) {
        val list = ArrayList<Event>()
        source.flow.collect(
            HoverInteractionCollector(
                list,
                isHovered
            )
        )
    }
    return isHovered
}
