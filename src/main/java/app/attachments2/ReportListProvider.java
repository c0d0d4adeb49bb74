/*
 * Supplies a new ResendTimer on each get() call. getInstance returns one shared provider instance,
 * which the holder class creates lazily on first access.
 */
package app.attachments2;

public final class ReportListProvider implements javax.inject.Provider<ResendTimer> {
    public static final ReportListProvider getInstance() {
        return ReportListProviderHolder.INSTANCE;
    }

    public static ResendTimer create() {
        return new ResendTimer();
    }

    @Override
    public ResendTimer get() {
        return create();
    }

    private abstract static class ReportListProviderHolder {
        private static final ReportListProvider INSTANCE = new ReportListProvider();
    }
}
