/*
 * Provider that makes a new Md5Hasher on every get(). getInstance returns one shared factory,
 * created the first time Holder is used.
 */
package hashing;

import javax.inject.Provider;

public final class Md5HasherFactory implements Provider<Md5Hasher> {
    public static Md5HasherFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static Md5Hasher create() {
        return new Md5Hasher();
    }

    @Override
    public Md5Hasher get() {
        return create();
    }

    private abstract static class Holder {
        private static final Md5HasherFactory INSTANCE = new Md5HasherFactory();
    }
}
