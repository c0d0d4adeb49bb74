// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An unmodifiable list of navigation keys, the root first and the top last.
 */
public final class History<T> extends AbstractList<T> {
    private final List<T> keys;

    private History(List<T> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    @SafeVarargs
    public static <T> History<T> of(T... keys) {
        return new History<>(Arrays.asList(keys));
    }

    public static <T> History<T> from(List<? extends T> keys) {
        return new History<>(new ArrayList<T>(keys));
    }

    @Override
    public T get(int index) {
        return keys.get(index);
    }

    @Override
    public int size() {
        return keys.size();
    }
}
