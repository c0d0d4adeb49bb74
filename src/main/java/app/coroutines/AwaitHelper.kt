/*
 * Suspends a coroutine on a Source; one ResultListener is registered with the source and also
 * handles the coroutine's cancellation.
 */
package app.coroutines

import app.async.Source
import kotlinx.coroutines.suspendCancellableCoroutine

object AwaitHelper {

    suspend fun awaitResult(source: Source): Any? = suspendCancellableCoroutine { continuation ->
        val listener = ResultListener(source, continuation)
        source.register(listener)
        continuation.invokeOnCancellation(listener)
    }

}
