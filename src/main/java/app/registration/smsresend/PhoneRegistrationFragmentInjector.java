/*
 * Writes injected values straight into PhoneRegistrationFragment's public fields. injectPresenter
 * sets presenter, and injectViewModelFactory sets viewModelFactory, which getViewModelFactory
 * later reads. Neither method checks for null.
 */
package app.registration.smsresend;

import androidx.lifecycle.ViewModelProvider;

import app.attachments2.PhoneFormatter;

import dagger.MembersInjector;

public abstract class PhoneRegistrationFragmentInjector implements MembersInjector {
    public static void injectPresenter(PhoneRegistrationFragment phoneRegistrationFragment, PhoneFormatter presenter) {
        phoneRegistrationFragment.presenter = presenter;
    }

    public static void injectViewModelFactory(PhoneRegistrationFragment phoneRegistrationFragment, ViewModelProvider.Factory viewModelFactory) {
        phoneRegistrationFragment.viewModelFactory = viewModelFactory;
    }
}
