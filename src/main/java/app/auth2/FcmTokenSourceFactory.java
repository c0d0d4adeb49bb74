package app.auth2;

import javax.inject.Provider;

/** Builds the source of the device's push token. */
public final class FcmTokenSourceFactory implements Provider<FcmTokenSource> {
    public static FcmTokenSourceFactory create() {
        return new FcmTokenSourceFactory();
    }

    @Override
    public FcmTokenSource get() {
        return new FcmTokenSource();
    }
}
