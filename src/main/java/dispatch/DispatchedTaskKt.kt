/*
 * Routes a task to its continuation in one of three ways: it hands the task to the continuation's
 * dispatcher, runs it through the thread-local unconfined event loop, or resumes the delegate
 * directly via resume. resume decodes the taken state into a Result. In undispatched mode it
 * resumes the inner continuation on the current thread, with that continuation's thread context
 * installed only for the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package dispatch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    // mode 4 requests an undispatched resume
    val undispatched = mode == 4
    // Direct dispatch needs a DispatchedContinuation and matching cancellability. For example, a
    // task created with mode 1 but dispatched with mode 0 falls back to resume, and so does mode
    // 4.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == this.mode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        // resume through the delegate itself
        resume(delegate, undispatched)
    }
}

/**
 * Modes 1 and 2 are cancellable and only 2 is reusable, so 0 and 4 are neither.
 */
internal val Int.isCancellableMode get() = this == 1 || this == 2
internal val Int.isReusableMode get() = this == 2

/**
 * Takes the state once and converts it: a CompletedExceptionally cause becomes a failure, and
 * anything else becomes a success through successfulResult.
 */
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = exceptionOf(state)
    val result: Result<T> = if (exception != null)
        Result.failure(exception)
    else
        Result.success(successfulResult(state))
    if (undispatched) {
        // An undispatched resume requires a DispatchedContinuation delegate, and this cast throws
        // for any other kind.
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * If an unconfined loop is already running on this thread, the task is only queued on it.
 * Otherwise this call becomes the loop: it resumes this task undispatched, then drains queued
 * unconfined events until none remain.
 */
private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        // Was not active -- run event loop until all unconfined tasks are executed
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, true)
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (e: Throwable) {
            // Failures from resuming or draining are reported as fatal rather than propagated to
            // the caller.
            handleFatalException(e, null)
        } finally {
            // Pairs with the increment above, even when resuming or draining failed.
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
