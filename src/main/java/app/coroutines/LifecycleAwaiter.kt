/*
 * Suspends a coroutine until a Lifecycle reaches STARTED, returning immediately when it already
 * has; otherwise an added observer resumes the wait from onStart.
 */
package app.coroutines

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleAwaiter {

    suspend fun awaitStarted(owner: Lifecycle) {
        if (owner.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        var observer: DefaultLifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
                owner.addObserver(observer!!)
            }
        } finally {
            // Runs after a resume and after a cancellation alike, so the observer is taken off the
            // lifecycle once the wait ends.
            observer?.also { owner.removeObserver(it) }
        }
    }

}
