package app.login;

import androidx.lifecycle.w0_2;

public abstract class LoginFragmentInjector implements uc.a_2 {
    /**
     * Assigns the public field directly; a null factory is stored as given.
     */
    public static void injectViewModelFactory(LoginFragment loginFragment, w0_2.c_2 factory) {
        loginFragment.viewModelFactory = factory;
    }
}
