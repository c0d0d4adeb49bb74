/*
 * Returns the fragment it was built with on every invoke. LoginFragment wraps it in
 * ViewModelStoreOwnerProvider so the fragment serves as its own store owner.
 */
package app.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
