package app.main;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Ordered set of tabs: re-adding an element moves it to the end, so the last element is the most recent one.
 */
public final class TabStack extends LinkedHashSet {

    @Override
    public boolean add(Object element) {
        if (this.contains(element)) {
            this.remove(element);
        }

        boolean added = super.add(element);
        return added;
    }

    /**
     * Walks the whole set to reach the last element; returns null when the set is empty.
     */
    public final Object peek() {
        Iterator iterator = this.iterator();
        Object last = null;

        while (iterator.hasNext()) {
            last = iterator.next();
        }

        return last;
    }

    public int count() {
        return super.size();
    }

    /**
     * Removes the most recent element; does nothing on an empty set.
     */
    public final void pop() {
        Object objName = this.peek();
        if (objName != null) {
            this.remove(objName);
        }

    }

    /**
     * count reads super.size(), which keeps this override from recursing.
     */
    @Override
    public final int size() {
        return this.count();
    }
}
