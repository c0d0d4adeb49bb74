/*
 * Provider that builds a new lifecycle observer on every get(), taking its Context from the
 * delegate provider; the delegate's value is cast to Context, so any other type fails with
 * ClassCastException.
 */
package org.evrania.android.presentation.utils;

import android.content.Context;

import javax.inject.Provider;

public final class AppLifecycleObserverFactory implements Provider {
    private final Provider delegate;

    public AppLifecycleObserverFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static AppLifecycleObserverFactory of(Provider delegate) {
        return new AppLifecycleObserverFactory(delegate);
    }

    public static EvraNiaApplicationLifecycleObserver create(Context context) {
        return new EvraNiaApplicationLifecycleObserver(context);
    }

    @Override
    public EvraNiaApplicationLifecycleObserver get() {
        return create((Context) delegate.get());
    }
}
