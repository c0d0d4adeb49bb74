package checksmscode;

import ae.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import me.Function0;

import kotlin.jvm.internal.Lambda;

import w3.p_2;

/**
 * Picks the creation extras for the view model. An explicit producer wins when it returns
 * non-null.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final b4.a_2 invoke() {
        b4.a_2 extras;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Function0 function0 = this.$extrasProducer;
        // CheckSmsCodeFragment passes a null producer, so its extras always come from this owner
        // branch.
        if (function0 == null || (extras = (b4.a_2) function0.invoke()) == null) {
            ViewModelStoreOwner owner = p_2.a(this.$owner$delegate);
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            }
            if (factoryOwner != null) {
                return factoryOwner.l0();
            }
            // Fallback used when the owner has no default factory.
            return b4.a_2.a_3.b;
        }
        return extras;
    }
}
