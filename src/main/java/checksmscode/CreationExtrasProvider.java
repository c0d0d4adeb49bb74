/*
 * Supplies the CreationExtras for a view model. A non-null result from an explicit extras producer
 * wins. Otherwise the owner from the shared Lazy supplies its default extras if it implements
 * HasDefaultViewModelProviderFactory, and Empty.INSTANCE is used if it does not. The fragment
 * passes null as the producer, so the fragment's default extras are used.
 */
package checksmscode;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Function0 function0 = this.$extrasProducer;
        if (function0 == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) function0.invoke()) == null) {
            // Reading the shared owner Lazy resolves the same owner that ViewModelStoreProvider
            // uses, so the extras and the store come from one object.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            }
            if (factoryOwner != null) {
                return factoryOwner.getDefaultViewModelCreationExtras();
            }
            return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
