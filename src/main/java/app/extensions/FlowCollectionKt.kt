/*
 * Coroutine flow helpers: one collects a flow in a fragment only while its view lifecycle is at or
 * above a state, the other builds a buffered MutableSharedFlow.
 */
@file:JvmName("FlowCollectionKt")

package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

fun <T> Fragment.collectWithLifecycle(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    this.viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the view drops below the state and collect starts over each
        // time it returns.
        this@collectWithLifecycle.viewLifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(collector)
        }
    }
}


/**
 * With the defaults, one extra slot and DROP_OLDEST, emitters never suspend and a slow collector
 * loses older values.
 */
fun <T> createSharedFlow(
    extraBufferCapacity: Int = 1,
    onBufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST
): MutableSharedFlow<T> {
    return MutableSharedFlow(extraBufferCapacity = extraBufferCapacity, onBufferOverflow = onBufferOverflow)
}
