package fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * A navigation key that makes its screen's fragment. The fragment carries its key in its arguments
 * and is found again under the tag describe().
 */
public abstract class BaseKey implements Parcelable {
    public static final String ARGS_KEY = "KEY";

    protected abstract Fragment createFragment();

    public final Fragment newFragment() {
        Fragment fragment = createFragment();
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putParcelable(ARGS_KEY, this);
        fragment.setArguments(arguments);
        return fragment;
    }

    public String describe() {
        return getClass().getName();
    }
}
