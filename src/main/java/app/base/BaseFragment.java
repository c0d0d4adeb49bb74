package app.base;

import androidx.fragment.app.Fragment;

import fragments.BaseKey;

/**
 * A screen's fragment: inflates its layout and reads the key it was made for from its arguments.
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutRes) {
        super(layoutRes);
    }

    public final BaseKey getKey() {
        return requireArguments().getParcelable(BaseKey.ARGS_KEY);
    }
}
