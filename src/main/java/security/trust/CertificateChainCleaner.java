/*
 * Abstract base that turns a presented certificate chain and hostname into a cleaned list through
 * clean. Companion.forTrustManager gets the concrete cleaner from the current OkHttp Platform,
 * built for the given X509TrustManager, so the implementation depends on the platform in use.
 */
package security.trust;

import java.util.List;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.Platform;

public abstract class CertificateChainCleaner {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CertificateChainCleaner forTrustManager(X509TrustManager trustManager) {
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
        }
    }

    public abstract List clean(List chain, String hostname);
}
