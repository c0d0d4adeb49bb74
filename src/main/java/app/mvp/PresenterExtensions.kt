package app.mvp

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Kotlin forms of [BasePresenter.subscribeSingle], under the parameter names that Kotlin callers give. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> BasePresenter<*>.subscribeSingle(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
    subscribeSingle(source, { value: Any? -> onSuccess(value as T) }, { error: Any? -> onError(error as Throwable) })

/** Kotlin form of [BasePresenter.subscribeCompletable]. */
fun BasePresenter<*>.subscribeCompletable(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
    subscribeCompletable(source, { onComplete() }, { error -> onError(error as Throwable) })
