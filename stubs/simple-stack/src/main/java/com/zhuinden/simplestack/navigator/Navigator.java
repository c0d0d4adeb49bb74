// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.GlobalServices;
import com.zhuinden.simplestack.ScopedServices;
import com.zhuinden.simplestack.StateChanger;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Installs a backstack into an activity and finds it again from any context of that activity.
 * The history lives as long as the activity object.
 */
public final class Navigator {
    private static final Map<Activity, Backstack> BACKSTACKS = new WeakHashMap<>();

    private Navigator() {
    }

    public static Installer configure() {
        return new Installer();
    }

    public static Backstack getBackstack(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        Backstack backstack = current instanceof Activity ? BACKSTACKS.get(current) : null;
        if (backstack == null) {
            throw new IllegalStateException("No backstack is installed for " + context);
        }
        return backstack;
    }

    /** Goes back on the activity's backstack; false when there is nothing left to pop. */
    public static boolean onBackPressed(Activity activity) {
        return getBackstack(activity).goBack();
    }

    public static final class Installer {
        private GlobalServices globalServices;
        private ScopedServices scopedServices;
        private StateChanger stateChanger;

        Installer() {
        }

        public Installer setGlobalServices(GlobalServices globalServices) {
            this.globalServices = globalServices;
            return this;
        }

        public Installer setScopedServices(ScopedServices scopedServices) {
            this.scopedServices = scopedServices;
            return this;
        }

        public Installer setStateChanger(StateChanger stateChanger) {
            this.stateChanger = stateChanger;
            return this;
        }

        /** Keeps the activity's backstack if it has one, else starts one at initialKeys. */
        public Backstack install(Activity activity, ViewGroup container, List<?> initialKeys) {
            Backstack backstack = BACKSTACKS.get(activity);
            if (backstack == null) {
                backstack = new Backstack();
                backstack.setup(initialKeys);
                BACKSTACKS.put(activity, backstack);
            }
            if (globalServices != null) {
                backstack.setGlobalServices(globalServices);
            }
            if (scopedServices != null) {
                backstack.setScopedServices(scopedServices);
            }
            if (stateChanger != null) {
                backstack.setStateChanger(stateChanger);
            }
            return backstack;
        }
    }
}
