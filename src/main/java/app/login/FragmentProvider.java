package app.login;

import androidx.fragment.app.Fragment;

import ne.o_2;

/**
 * Returns the fragment given at construction, on every call.
 */
public final class FragmentProvider extends o_2 implements me.a_2 {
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
