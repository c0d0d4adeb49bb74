/*
 * Supplies the CreationExtras used when a view model is built. It returns the producer's result
 * when that result is not null; otherwise it resolves the shared store owner and asks it for its
 * default extras. The owner Lazy is shared with ViewModelStoreProvider, so whichever provider is
 * called first creates the owner.
 */
package legalform;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // A null producer and a producer that returns null take the same fallback path; only a
        // non-null result is returned at once.
        if (!(function0 == null || (extras = (CreationExtras) function0.invoke()) == null)) {
            return extras;
        }
        // Fall back to the owner's default extras, or empty extras
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            // An owner that does not implement HasDefaultViewModelProviderFactory gets
            // CreationExtras.Empty.INSTANCE rather than null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
