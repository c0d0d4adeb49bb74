/*
 * Supplies the CreationExtras used when a view model is created. An explicit extras producer wins
 * if it yields non-null extras. Otherwise the lazily resolved store owner's default extras are
 * used, falling back to the empty set when that owner has no default factory.
 */
package app.pin;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 ex;
    final Lazy o;

    public ExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);

        this.ex = extrasProducer;
        this.o = owner;
    }

    @NotNull
    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 extrasProducer = this.ex;
        // A null producer, as PinFragment passes, and a producer that returns null both fall
        // through to the owner's defaults.
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Reading o here resolves the store-owner lazy if nothing has read it yet.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.o.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }

        return defaultViewModelCreationExtras;
    }
}
