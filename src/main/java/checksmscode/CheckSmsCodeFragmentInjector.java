/*
 * Static setters write the fragment's public injected fields directly. injectViewModelFactory
 * delegates to setViewModelFactory, so either path leaves viewModelFactory holding the given
 * factory, which getViewModelFactory then returns instead of throwing.
 */
package checksmscode;

import androidx.lifecycle.ViewModelProvider;

import app.attachments2.ProgressDialogBuilder;

public abstract class CheckSmsCodeFragmentInjector implements dagger.MembersInjector {
    public static void setProgressDialogHelper(CheckSmsCodeFragment checkSmsCodeFragment, ProgressDialogBuilder progressDialogBuilder) {
        checkSmsCodeFragment.progressDialogHelper = progressDialogBuilder;
    }

    public static void setViewModelFactory(CheckSmsCodeFragment checkSmsCodeFragment, ViewModelProvider.Factory factory) {
        checkSmsCodeFragment.viewModelFactory = factory;
    }

    public static void injectViewModelFactory(CheckSmsCodeFragment checkSmsCodeFragment, ViewModelProvider.Factory factory) {
        setViewModelFactory(checkSmsCodeFragment, factory);
    }
}
