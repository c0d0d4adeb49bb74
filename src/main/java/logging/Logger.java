/*
 * Static wrappers that send text to Timber at debug level and throwables at error level. Several
 * methods do the same thing under different names, so any of them may be used.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log, written through Timber (nothing is printed until a tree is planted).
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void log(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * The format and args are handed to Timber's formatting unchanged.
     */
    public static void d(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }
}
