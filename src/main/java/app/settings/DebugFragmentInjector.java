/*
 * Sets the presenter field on a DebugFragment; until it runs, getPresenter throws.
 */
package app.settings;

import dagger.MembersInjector;

public abstract class DebugFragmentInjector implements MembersInjector {
    public static void injectPresenter(DebugFragment instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
