/*
 * Turns one simple-stack state change into a single fragment transaction on one container. It
 * picks a transition by direction, removes fragments whose keys left the history, detaches the
 * fragments of keys that stay but are not on top, and adds or reattaches the top key's fragment.
 * Each fragment is found by its key's describe() tag. The protected hooks let a subclass change
 * the transition, the added check, and how attach and detach are done. The transaction is
 * committed and run at once, so the container shows the new top before the method returns.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zhuinden.simplestack.StateChange;

import java.util.List;

/**
 * Shows the top key's fragment in the container: fragments of keys that left the history are
 * removed, those still in it are detached, and the top one is added or attached again.
 */
public class FragmentNavigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void handleStateChange(StateChange stateChange) {
        // Back navigation comes from the key history, not the fragment back stack, so the
        // transaction is never put on it.
        FragmentTransaction transaction = fragmentManager.beginTransaction().disallowAddToBackStack();
        if (stateChange.getDirection() == StateChange.FORWARD) {
            applyPushAnimation(transaction, stateChange);
        } else if (stateChange.getDirection() == StateChange.BACKWARD) {
            applyPopAnimation(transaction, stateChange);
        } else {
            applyTransition(transaction, stateChange);
        }
        List<BaseKey> previousKeys = stateChange.getPreviousKeys();
        List<BaseKey> newKeys = stateChange.getNewKeys();
        // Keys are matched by equals against the new list; a previous key whose fragment was never
        // made gives null and is skipped.
        for (BaseKey key : previousKeys) {
            Fragment fragment = fragmentManager.findFragmentByTag(key.describe());
            if (fragment != null && !newKeys.contains(key)) {
                transaction.remove(fragment);
            }
        }
        BaseKey top = stateChange.topNewKey();
        for (BaseKey key : newKeys) {
            Fragment fragment = fragmentManager.findFragmentByTag(key.describe());
            if (key.equals(top)) {
                // A fragment that is being removed can't be shown again, so a new one is made from
                // the key, which newFragment puts into the fragment's arguments.
                if (fragment == null || fragment.isRemoving()) {
                    transaction.add(containerId, key.newFragment(), key.describe());
                } else if (!isFragmentAdded(fragment) || fragment.isDetached()) {
                    attachFragment(transaction, fragment);
                }
            } else if (fragment != null && !fragment.isDetached()) {
                detachFragment(transaction, fragment);
            }
        }
        // commitAllowingStateLoss lets a change after onSaveInstanceState go through instead of
        // throwing, and executePendingTransactions runs it now, so the next state change finds the
        // tags already in place.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * A hook so a subclass can judge "added" by its own rule; by default the fragment's isAdded
     * decides.
     */
    protected boolean isFragmentAdded(Fragment fragment) {
        return fragment.isAdded();
    }

    protected void applyPushAnimation(FragmentTransaction fragmentTransaction, StateChange stateChange) {
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    protected void applyPopAnimation(FragmentTransaction fragmentTransaction, StateChange stateChange) {
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    }

    protected void applyTransition(FragmentTransaction fragmentTransaction, StateChange stateChange) {
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    }

    protected void attachFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.attach(fragment);
    }

    protected void detachFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.detach(fragment);
    }
}
