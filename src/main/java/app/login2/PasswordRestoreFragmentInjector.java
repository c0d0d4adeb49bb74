/*
 * Provides the static setter that assigns a ViewModelProvider.Factory to a
 * PasswordRestoreFragment's public viewModelFactory field during injection.
 */
package app.login2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class PasswordRestoreFragmentInjector implements MembersInjector {

    public static void injectViewModelFactory(PasswordRestoreFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
