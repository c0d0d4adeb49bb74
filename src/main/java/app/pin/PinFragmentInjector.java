/*
 * Dagger member-injection helper that writes the given factory straight into PinFragment's public
 * viewModelFactory field.
 */
package app.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class PinFragmentInjector implements MembersInjector {
    public static void injectViewModelFactory(PinFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
