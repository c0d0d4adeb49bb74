/*
 * Supplies the ViewModelStore that keeps the created view model, taken from the lazily resolved
 * owner. In PasswordRestoreFragment that owner is the fragment, so the view model lives in the
 * fragment's store.
 */
package app.login2;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    private final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy receiver) {
        super(0);
        this.$owner$delegate = receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the lazy resolves the owner on the first call. The same lazy also feeds
        // CreationExtrasProvider.
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
