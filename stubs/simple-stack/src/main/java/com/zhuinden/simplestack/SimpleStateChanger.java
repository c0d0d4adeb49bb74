// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack;

/**
 * A state changer that hands each change to a handler and completes it at once. A change that
 * leaves the same top key is completed without calling the handler.
 */
public final class SimpleStateChanger implements StateChanger {
    private final NavigationHandler navigationHandler;

    public SimpleStateChanger(NavigationHandler navigationHandler) {
        this.navigationHandler = navigationHandler;
    }

    @Override
    public void handleStateChange(StateChange stateChange, Callback completionCallback) {
        Object previousTop = stateChange.topPreviousKey();
        if (previousTop == null || !previousTop.equals(stateChange.topNewKey())) {
            navigationHandler.onNavigationEvent(stateChange);
        }
        completionCallback.stateChangeComplete();
    }

    public interface NavigationHandler {
        void onNavigationEvent(StateChange stateChange);
    }
}
