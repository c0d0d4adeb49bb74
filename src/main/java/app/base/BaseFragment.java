package app.base;

import androidx.fragment.app.Fragment;

import fragments.BaseKey;

import navigation.BackHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A screen's fragment: inflates its layout and reads the key it was made for from its arguments.
 */
public abstract class BaseFragment extends Fragment implements BackHandler {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutRes) {
        super(layoutRes);
    }

    /** When bit 1 of mask is set, layoutRes defaults to 0 (no layout). */
    public BaseFragment(int layoutRes, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : layoutRes);
    }

    /** Back presses reach the screen through this; true means it handled the press. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public final boolean isBackHandled() {
        return onBackPressed();
    }

    public final BaseKey getKey() {
        return requireArguments().getParcelable(BaseKey.ARGS_KEY);
    }
}
