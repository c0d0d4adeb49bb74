/*
 * Lifecycle observer that logs each lifecycle event by name and records whether the owner is
 * between start and stop. observe attaches it to a Lifecycle, and the generated adapter then calls
 * the annotated handlers.
 */
package org.evrania.android.presentation.utils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class EvraNiaApplicationLifecycleObserver implements LifecycleObserver {
    private final Context context;
    /**
     * True from ON_START until ON_STOP; it starts false, so isStarted is false before the first
     * start event.
     */
    private boolean started;

    public EvraNiaApplicationLifecycleObserver(Context context) {
        // Fails fast on a null argument instead of storing it.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
    public final boolean isStarted() {
        return this.started;
    }

    public final void observe(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // addObserver replays events up to the lifecycle's current state, so attaching late still
        // runs onCreate and onStart and sets started.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate$app_release() {
        Logger.log("onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy$app_release() {
        Logger.log("onDestroy");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause$app_release() {
        Logger.log("onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume$app_release() {
        Logger.log("onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart$app_release() {
        this.started = true;
        Logger.log("onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop$app_release() {
        this.started = false;
        Logger.log("onStop");
    }
}
