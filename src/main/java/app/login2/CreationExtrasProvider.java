/*
 * Supplies the CreationExtras used when a view model is created. An explicit producer wins when it
 * returns a non-null value. Otherwise the lazily resolved store owner's default extras are used,
 * and an owner without a default factory gets CreationExtras.Empty.
 */
package app.login2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    private final Function0 $extrasProducer;
    private final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 receiver, Lazy lazy) {
        super(0);
        this.$extrasProducer = receiver;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        CreationExtras extras;
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reading the lazy resolves the owner on first use. PasswordRestoreFragment builds this
        // provider with a null producer, so for that screen the result always comes from here.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
