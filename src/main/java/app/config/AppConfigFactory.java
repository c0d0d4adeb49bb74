/*
 * A javax.inject Provider that makes a new ChatRequestQueue on each get() call, built from
 * whatever the wrapped application provider returns at that moment.
 */
package app.config;

import android.app.Application;

import app.toast.ChatRequestQueue;

import javax.inject.Provider;

/** Builds the app's toast queue, which the view models use to show messages. */
public final class AppConfigFactory implements Provider<ChatRequestQueue> {
    private final Provider applicationProvider;

    public AppConfigFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AppConfigFactory create(Provider applicationProvider) {
        return new AppConfigFactory(applicationProvider);
    }

    @Override
    public ChatRequestQueue get() {
        // The raw Provider returns Object, so this cast throws ClassCastException if the wrapped
        // provider yields anything but an Application.
        return new ChatRequestQueue((Application) applicationProvider.get());
    }
}
