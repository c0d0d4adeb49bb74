/*
 * Reschedules the calling coroutine through its dispatcher's dispatchYield and suspends. Before
 * that, it throws if the coroutine's context is no longer active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package dispatch

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.yieldUndispatched

suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
    val context = uCont.context
    context.ensureActive()
    // Without a DispatchedContinuation there is nothing to reschedule, so it returns at once
    // without suspending.
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
    if (cont.dispatcher.isDispatchNeeded(context)) {
        cont.dispatchYield(context, Unit)
    } else {
        // the yield context records whether an unconfined dispatcher took the yield
        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        // For an unconfined dispatcher, the outcome depends on yieldUndispatched: true suspends,
        // and false continues immediately.
        if (yieldContext.dispatcherWasUnconfined) {
            return@sc if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
