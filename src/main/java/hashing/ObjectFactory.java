/*
 * Provider that makes a new Metrics on every get(). getInstance returns one shared factory,
 * created the first time Holder is used.
 */
package hashing;

import javax.inject.Provider;

public final class ObjectFactory implements Provider<Metrics> {
    public static ObjectFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static Metrics create() {
        return new Metrics();
    }

    @Override
    public Metrics get() {
        return create();
    }

    private abstract static class Holder {
        private static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
