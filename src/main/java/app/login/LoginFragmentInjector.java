/*
 * Writes the given factory straight into LoginFragment.viewModelFactory, which getViewModelFactory
 * requires before the view model is created.
 */
package app.login;

import androidx.lifecycle.ViewModelProvider;

public abstract class LoginFragmentInjector implements dagger.MembersInjector {
    public static void injectViewModelFactory(LoginFragment loginFragment, ViewModelProvider.Factory factory) {
        loginFragment.viewModelFactory = factory;
    }
}
