// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The navigation history. Every change goes through the state changer; changes asked for while
 * one is running wait their turn, and none runs while no state changer is set. Setting a state
 * changer replays the current history to it.
 */
public class Backstack {
    private List<Object> history = Collections.emptyList();
    private StateChanger stateChanger;
    private GlobalServices globalServices = GlobalServices.builder().build();
    private ScopedServices scopedServices;
    private final Set<Object> boundKeys = new HashSet<>();
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private boolean changing;

    public void setup(List<?> initialKeys) {
        if (initialKeys.isEmpty()) {
            throw new IllegalArgumentException("The initial history must hold at least one key");
        }
        history = new ArrayList<>(initialKeys);
    }

    public void setGlobalServices(GlobalServices globalServices) {
        this.globalServices = globalServices;
    }

    public void setScopedServices(ScopedServices scopedServices) {
        this.scopedServices = scopedServices;
    }

    public void setStateChanger(StateChanger stateChanger) {
        this.stateChanger = stateChanger;
        if (stateChanger != null && pending.isEmpty() && !changing) {
            enqueue(Collections.emptyList(), history, StateChange.REPLACE);
        } else {
            runPending();
        }
    }

    public void removeStateChanger() {
        this.stateChanger = null;
    }

    public <T> History<T> getHistory() {
        return History.from((List<T>) (List<?>) history);
    }

    public <T> T top() {
        return history.isEmpty() ? null : (T) history.get(history.size() - 1);
    }

    public <T> T root() {
        return history.isEmpty() ? null : (T) history.get(0);
    }

    /** Goes forward to key; a key already in the history is gone back to instead. */
    public void goTo(Object key) {
        List<Object> target = new ArrayList<>(latestHistory());
        int index = target.indexOf(key);
        if (index >= 0) {
            setHistory(target.subList(0, index + 1), StateChange.BACKWARD);
        } else {
            target.add(key);
            setHistory(target, StateChange.FORWARD);
        }
    }

    /** Replaces the top key with key. */
    public void replaceWith(Object key) {
        List<Object> target = new ArrayList<>(latestHistory());
        if (!target.isEmpty()) {
            target.remove(target.size() - 1);
        }
        target.add(key);
        setHistory(target, StateChange.REPLACE);
    }

    /** Pops the top key; false when only the root is left. */
    public boolean goBack() {
        List<Object> target = latestHistory();
        // While a change is running this returns false and drops the back press; simple-stack
        // returns true there, consuming it.
        if (changing || target.size() <= 1) {
            return false;
        }
        setHistory(target.subList(0, target.size() - 1), StateChange.BACKWARD);
        return true;
    }

    public void setHistory(List<?> newHistory, int direction) {
        if (newHistory.isEmpty()) {
            throw new IllegalArgumentException("A history must hold at least one key");
        }
        enqueue(null, newHistory, direction);
    }

    /**
     * Only the global services are searched; simple-stack first searches the services bound for
     * the keys in the history.
     */
    public <T> T lookupService(String name) {
        Object service = globalServices.lookup(name);
        if (service == null) {
            throw new IllegalStateException("No service is registered under " + name);
        }
        return (T) service;
    }

    private List<Object> latestHistory() {
        Object[] last = pending.peekLast();
        return last == null ? history : (List<Object>) last[1];
    }

    private void enqueue(List<?> previous, List<?> target, int direction) {
        pending.addLast(new Object[]{previous, new ArrayList<Object>(target), direction});
        runPending();
    }

    private void runPending() {
        if (changing || stateChanger == null || pending.isEmpty()) {
            return;
        }
        Object[] next = pending.pollFirst();
        List<?> previous = next[0] != null ? (List<?>) next[0] : history;
        final List<Object> target = (List<Object>) next[1];
        changing = true;
        stateChanger.handleStateChange(new StateChange(previous, target, (Integer) next[2]), () -> {
            history = target;
            // Keys are bound only after the change completes and never unbound, so a key that
            // leaves and returns is not bound again; simple-stack builds a key's scope before the
            // change and destroys it when the key leaves.
            bindScopedServices();
            changing = false;
            runPending();
        });
    }

    private void bindScopedServices() {
        if (scopedServices == null) {
            return;
        }
        for (Object key : history) {
            if (boundKeys.add(key)) {
                scopedServices.bindServices(new ServiceBinder(key));
            }
        }
    }
}
