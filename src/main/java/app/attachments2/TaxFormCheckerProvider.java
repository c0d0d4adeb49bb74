/*
 * Supplies a new TaxFormCombinationChecker on each get() call. getInstance returns one shared
 * provider instance, which the holder class creates lazily the first time it is accessed.
 */
package app.attachments2;

public final class TaxFormCheckerProvider implements javax.inject.Provider<TaxFormCombinationChecker> {
    public static final TaxFormCheckerProvider getInstance() {
        return TaxFormCheckerProviderHolder.INSTANCE;
    }

    public static TaxFormCombinationChecker create() {
        return new TaxFormCombinationChecker();
    }

    @Override
    public TaxFormCombinationChecker get() {
        return create();
    }

    private abstract static class TaxFormCheckerProviderHolder {
        private static final TaxFormCheckerProvider INSTANCE = new TaxFormCheckerProvider();
    }
}
