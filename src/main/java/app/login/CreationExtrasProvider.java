/*
 * Supplies the CreationExtras used when the login view model is created. It prefers an optional
 * producer and otherwise asks the view model store owner for its defaults. It shares its Lazy
 * owner with ViewModelStoreGetter, so both resolve one owner, and whichever reads it first
 * triggers the owner lookup.
 */
package app.login;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * May be null, and a null result from it is treated the same as having no producer.
     */
    final kotlin.jvm.functions.Function0 extrasProducer;
    /**
     * Resolved only on the first getValue. LoginFragment builds it with LazyThreadSafetyMode.NONE.
     */
    final Lazy owner;

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    /**
     * A non-null result from the producer wins. Otherwise the owner's l0() is used if it is an
     * HasDefaultViewModelProviderFactory, and otherwise androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE. LoginFragment passes no producer.
     */
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        kotlin.jvm.functions.Function0 producer = this.extrasProducer;
        androidx.lifecycle.viewmodel.CreationExtras extras;
        if (producer != null) {
            extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
