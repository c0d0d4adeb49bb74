package hashing;

/**
 * The factory is a lazily created singleton, but get returns a new Metrics every time.
 */
public final class ObjectFactory implements zd.a_2 {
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
