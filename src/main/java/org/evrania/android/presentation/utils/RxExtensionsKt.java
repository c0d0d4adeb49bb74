/*
 * Helpers that subscribe RxJava streams on the io scheduler and deliver their results on the
 * Android main thread. Each composeX method applies a transformer whose private function calls
 * subscribeOn(io) and then observeOn(mainThread). composeSingle takes a Flowable, composeMaybe an
 * Observable and composeObservable a Single, each paired with the transformer that handles that
 * type.
 */
package org.evrania.android.presentation.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

public abstract class RxExtensionsKt {

    public static final Completable composeCompletable(Completable completable) {
        // A null receiver throws before composing, and the composed result is checked to be
        // non-null.
        Intrinsics.checkNotNullParameter(completable, "<this>");
        Completable transformer = completable.compose(completableTransformer());
        Intrinsics.checkNotNullExpressionValue(transformer, "compose(...)");
        return transformer;
    }

    /**
     * Same null checks; upstream work runs on io and items arrive on the main thread.
     */
    public static final Flowable composeSingle(Flowable flowable) {
        Intrinsics.checkNotNullParameter(flowable, "<this>");
        Flowable transformer = flowable.compose(singleTransformer());
        Intrinsics.checkNotNullExpressionValue(transformer, "compose(...)");
        return transformer;
    }

    public static final Observable composeMaybe(Observable observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Observable transformer = observable.compose(maybeTransformer());
        Intrinsics.checkNotNullExpressionValue(transformer, "compose(...)");
        return transformer;
    }

    public static final Single composeObservable(Single single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Single transformer = single.compose(observableTransformer());
        Intrinsics.checkNotNullExpressionValue(transformer, "compose(...)");
        return transformer;
    }

    public static final CompletableTransformer completableTransformer() {
        return it -> applyCompletableSchedulers((Completable) it);
    }

    private static final CompletableSource applyCompletableSchedulers(Completable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // subscribeOn sets where subscription and upstream work run, while observeOn moves
        // emissions, errors and completion to the main looper, so downstream callbacks may touch
        // views.
        return it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final FlowableTransformer singleTransformer() {
        // The raw lambda casts its input, so it suits any Flowable whatever its element type.
        return it -> applySingleSchedulers((Flowable) it);
    }

    private static final Publisher applySingleSchedulers(Flowable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final ObservableTransformer maybeTransformer() {
        return it -> applyMaybeSchedulers((Observable) it);
    }

    private static final ObservableSource applyMaybeSchedulers(Observable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Transforms a Single, used by composeObservable, with the same io-to-main pairing as the
     * other transformers.
     */
    public static final SingleTransformer observableTransformer() {
        return it -> applyObservableSchedulers((Single) it);
    }

    private static final SingleSource applyObservableSchedulers(Single it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
