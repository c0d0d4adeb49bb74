/*
 * Resolves the shared lazy owner on each invoke and returns its ViewModelStore. In LoginFragment
 * that owner is the fragment itself, so the view model lives in the fragment's store.
 */
package app.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ViewModelStoreGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    final Lazy owner;

    public ViewModelStoreGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
