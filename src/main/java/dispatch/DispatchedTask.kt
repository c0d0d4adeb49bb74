/*
 * Runs a resumed continuation as a scheduler task. run() takes the pending state from the subclass
 * through takeState and turns it into one of three outcomes: a failure, a cancellation or a
 * successful value. It then resumes the wrapped continuation with that continuation's thread
 * context installed. Subclasses supply delegate, takeState and cancelResult, and may override
 * exceptionOf and successfulResult to decode their own state objects. A throwable that escapes
 * resuming, or that comes from the task context's afterTask, is caught and reported through
 * handleFatalException instead of leaving run().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SchedulerTask
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * mode is an integer resume mode. Modes 1 and 2 count as cancellable (see isCancellableMode), and
 * that decides whether run checks the Job before resuming.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField public var mode: Int
) : SchedulerTask() {
    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    internal abstract fun cancelResult(state: Any?, cause: Throwable)

    /**
     * Returns a cause only when the state is a CompletedExceptionally. Any other state, including
     * null, is treated as success.
     */
    public open fun exceptionOf(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    /**
     * This is an unchecked cast, so a wrong T surfaces only where the continuation later uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T> successfulResult(state: Any?): T = state as T

    /**
     * Merges the resume failure and the afterTask failure into one report. Nothing happens when
     * both are null, and the second is added as suppressed when both exist. Whichever one is set
     * becomes the cause of a CoroutinesInternalError, which is sent to the handler of the
     * delegate's context.
     */
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        handleCoroutineException(this.delegate.context, reason)
    }

    public final override fun run() {
        val taskContext = (this as SchedulerTask).taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val threadContext = continuation.context
            // The context is installed before the state is taken and resumed, and oldValue is kept
            // so that the finally block can undo exactly this change.
            val oldValue = updateThreadContext(threadContext, countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(threadContext, oldValue)
            } else {
                null
            }
            try {
                val context = continuation.context
                val state = takeState() // taken even when the job turns out to be cancelled
                val exception = exceptionOf(state)
                // An exception the continuation was resumed with takes precedence over cancellation
                val job = if (exception == null && mode.isCancellableMode) context[Job] else null
                // Only a cancellable mode with no resume exception gets here. For example, mode 0
                // or an exceptional state skips the Job check and resumes as it is.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resume(successfulResult(state))
                    }
                }
            } finally {
                // When an undispatched completion is tracked, its clearThreadContext result
                // decides whether the restore happens here. Otherwise the restore always happens.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(threadContext, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even when resuming threw. Its own failure is captured so that both
            // failures can be reported together.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
