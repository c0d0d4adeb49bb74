/*
 * Base presenter that holds one attached view and a CompositeDisposable of the subscriptions it
 * creates. attachView must come first: it stores the view and creates a fresh container, and the
 * three subscribe helpers and addDisposable throw UninitializedPropertyAccessException before the
 * first attachView. Each helper composes its source with a transformer from RxExtensionsKt,
 * subscribes the caller's callbacks, adds the Disposable to the container and returns it.
 * detachView can therefore dispose them all at once before calling the subclass hook onDetach.
 * getView throws NotAttachedException while no view is attached.
 */
package app.mvp;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.presentation.utils.RxExtensionsKt;

public abstract class BasePresenter<V extends BaseView> {
    /**
     * Null until the first attachView and replaced by a new container on every attach. Once
     * detachView has disposed it, RxJava disposes anything later added to it, so subscriptions
     * made after a detach without a new attach end at once.
     */
    private CompositeDisposable commonDisposable;
    private V mvpView;

    public static final class NotAttachedException extends RuntimeException {
        public NotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }

    public void attachView(V mvpView) {
        Intrinsics.checkNotNullParameter(mvpView, "mvpView");
        this.mvpView = mvpView;
        this.commonDisposable = new CompositeDisposable();
    }

    public void detachView() {
        CompositeDisposable compositeDisposable;
        // The view is cleared before onDetach runs, so getView inside onDetach throws
        // NotAttachedException.
        this.mvpView = null;
        // Before any attachView the container is null, so only onDetach runs.
        if (this.commonDisposable != null) {
            CompositeDisposable compositeDisposable2 = this.commonDisposable;
            if (compositeDisposable2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonDisposable");
                compositeDisposable = null;
            } else {
                compositeDisposable = compositeDisposable2;
            }
            compositeDisposable.dispose();
        }
        onDetach();
    }

    public final V getView() {
        V baseView = this.mvpView;
        if (baseView == null) {
            throw new NotAttachedException();
        } else {
            return baseView;
        }
    }

    protected abstract void onDetach();

    public final Disposable subscribeCompletable(Completable completable, final Action onNext, final Consumer onError) {
        Intrinsics.checkNotNullParameter(completable, "completable");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The completion Action is passed as the onNext argument; the returned Disposable can be
        // disposed early and is also held by the container.
        final Disposable subscribe = completable.compose(RxExtensionsKt.completableTransformer()).subscribe(onNext, onError);
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        CompositeDisposable compositeDisposable = this.commonDisposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonDisposable");
            compositeDisposable = null;
        }
        compositeDisposable.add(subscribe);
        return subscribe;
    }

    public final Disposable subscribeFlowable(Flowable flowable, final Function1 onNext, final Function1 onError) {
        Intrinsics.checkNotNullParameter(flowable, "flowable");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Unlike the other helpers this one uses singleTransformer; each callback is wrapped in a
        // Consumer that forwards to the caller's Kotlin function.
        Disposable subscribe = flowable.compose(RxExtensionsKt.singleTransformer()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                onFlowableNext(onNext, obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                onFlowableError(onError, obj);
            }
        });
        CompositeDisposable compositeDisposable = this.commonDisposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonDisposable");
            compositeDisposable = null;
        }
        compositeDisposable.add(subscribe);
        Intrinsics.checkNotNull(subscribe);
        return subscribe;
    }

    /**
     * Forwards an item to the caller's function; the error and Single helpers below follow the
     * same pattern.
     */
    private static final void onFlowableNext(Function1 onNext, Object obj) {
        Intrinsics.checkNotNullParameter(onNext, "$tmp0");
        onNext.invoke(obj);
    }

    private static final void onFlowableError(Function1 onError, Object obj) {
        Intrinsics.checkNotNullParameter(onError, "$tmp0");
        onError.invoke(obj);
    }

    public final Disposable subscribeSingle(Single single, final Function1 onNext, final Function1 onError) {
        Intrinsics.checkNotNullParameter(single, "single");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Composed with observableTransformer; success and error are forwarded through the static
        // helpers below.
        final Disposable subscribe = single.compose(RxExtensionsKt.observableTransformer()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                onSingleSuccess(onNext, obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                onSingleError(onError, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        CompositeDisposable compositeDisposable = this.commonDisposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonDisposable");
            compositeDisposable = null;
        }
        compositeDisposable.add(subscribe);
        return subscribe;
    }

    private static final void onSingleSuccess(Function1 onNext, Object obj) {
        Intrinsics.checkNotNullParameter(onNext, "$tmp0");
        onNext.invoke(obj);
    }

    private static final void onSingleError(Function1 onError, Object obj) {
        Intrinsics.checkNotNullParameter(onError, "$tmp0");
        onError.invoke(obj);
    }

    /**
     * Adds a subscription created elsewhere so that detachView disposes it with the rest; throws
     * if attachView has not run.
     */
    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        CompositeDisposable compositeDisposable = this.commonDisposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonDisposable");
            compositeDisposable = null;
        }
        compositeDisposable.add(disposable);
    }
}
