/*
 * Returns the ViewModelStore of the owner held by the shared Lazy; reading that Lazy resolves the
 * owner on first use. The view model lazy calls this to find the store where the view model is
 * kept and reused.
 */
package checksmscode;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
