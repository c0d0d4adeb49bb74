/*
 * Returns the fragment it was built with. StoreOwnerProvider uses it as the owner producer, so the
 * view model owner is fixed at construction.
 */
package app.login2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    private final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
