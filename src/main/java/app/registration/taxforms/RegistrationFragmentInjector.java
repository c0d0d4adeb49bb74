package app.registration.taxforms;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Sets the factory RegistrationFragment builds its view model with; it must run before the view
 * model is first requested.
 */
public abstract class RegistrationFragmentInjector implements MembersInjector<RegistrationFragment> {
    public static void injectViewModelFactory(RegistrationFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
