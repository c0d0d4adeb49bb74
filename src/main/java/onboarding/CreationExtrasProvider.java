/*
 * Supplies the CreationExtras used when a view model is created, trying three sources in a fixed
 * order. The owner comes from a shared Lazy, so reading it here may be what first resolves it, and
 * the same Lazy can feed other providers.
 */
package onboarding;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    /**
     * Optional; when it is null or returns null, the owner's defaults are used instead.
     */
    final Function0 producer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 function0, Lazy ownerLazy) {
        super(0);
        this.producer = function0;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        CreationExtras extras;
        Function0 function0 = this.producer;
        // A non-null result from the producer wins outright, and the owner Lazy is not read in
        // that case.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
