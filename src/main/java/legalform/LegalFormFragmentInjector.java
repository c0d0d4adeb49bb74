/*
 * Dagger member-injection helper that assigns the factory straight to the fragment's public
 * viewModelFactory field.
 */
package legalform;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class LegalFormFragmentInjector implements MembersInjector {
    public static void injectViewModelFactory(SelectLegalFormFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
