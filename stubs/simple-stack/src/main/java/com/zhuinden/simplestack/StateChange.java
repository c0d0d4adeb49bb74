// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack;

import java.util.List;

/**
 * One navigation step: the history before and after it, and its direction.
 */
public final class StateChange {
    public static final int REPLACE = 0;
    public static final int BACKWARD = -1;
    public static final int FORWARD = 1;

    private final History<Object> previousKeys;
    private final History<Object> newKeys;
    private final int direction;

    StateChange(List<?> previousKeys, List<?> newKeys, int direction) {
        this.previousKeys = History.from(previousKeys);
        this.newKeys = History.from(newKeys);
        this.direction = direction;
    }

    public <T> History<T> getPreviousKeys() {
        return (History<T>) previousKeys;
    }

    public <T> History<T> getNewKeys() {
        return (History<T>) newKeys;
    }

    public int getDirection() {
        return direction;
    }

    /** The top key before the change, or null when there was none (the first change). */
    public <T> T topPreviousKey() {
        return previousKeys.isEmpty() ? null : (T) previousKeys.get(previousKeys.size() - 1);
    }

    public <T> T topNewKey() {
        return (T) newKeys.get(newKeys.size() - 1);
    }
}
