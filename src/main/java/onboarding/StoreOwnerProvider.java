/*
 * Adapts a producer into a ViewModelStoreOwner source by casting whatever it returns;
 * OnboardingFragment wraps it in a lazy, so the call and cast run once.
 */
package onboarding;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    final Function0 producer;

    public StoreOwnerProvider(Function0 function0) {
        super(0);
        this.producer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
