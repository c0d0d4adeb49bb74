/*
 * Returns the ViewModelStore of the owner held in the shared Lazy. Calling it resolves that owner
 * if it has not been resolved yet, and the same owner is then reused by CreationExtrasProvider.
 */
package legalform;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
