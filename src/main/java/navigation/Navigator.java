package navigation;

import android.content.Context;

import com.zhuinden.simplestack.Backstack;

/**
 * The activity's navigation history as the screens outside the fragments see it: the backstack
 * that simple-stack's navigator installed in the activity.
 */
public final class Navigator {
    private final Backstack backstack;

    private Navigator(Backstack backstack) {
        this.backstack = backstack;
    }

    public static Navigator get(Context context) {
        return new Navigator(com.zhuinden.simplestack.navigator.Navigator.getBackstack(context));
    }

    public <T> T root() {
        return backstack.root();
    }

    public void navigate(Object key) {
        backstack.goTo(key);
    }
}
