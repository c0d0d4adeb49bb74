/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be found by name and
 * then confirmed by signature. The constructor groups the given certificates into sets keyed by
 * subject principal, keeping insertion order. findByIssuerAndSignature looks up the set for the
 * certificate's issuer and returns the first member whose public key verifies the signature, or
 * null. Equality and hash follow the index map.
 */
package security.trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class TrustRootIndex implements okhttp3.internal.tls.TrustRootIndex {

    private final Map<X500Principal, Set<X509Certificate>> caIndex;

    public TrustRootIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map<X500Principal, Set<X509Certificate>> linkedHashMap = new LinkedHashMap<>();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate x509Certificate = caCerts[i];
            i++;
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Certificates sharing a subject go into one set, and a certificate given twice is
            // stored once because the set compares by equals.
            Set<X509Certificate> set = linkedHashMap.get(subjectX500Principal);
            Set<X509Certificate> linkedHashSet = set;
            if (set == null) {
                linkedHashSet = new LinkedHashSet<>();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            linkedHashSet.add(x509Certificate);
        }
        this.caIndex = linkedHashMap;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        boolean verified;
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> set = this.caIndex.get(issuerX500Principal);
        // When no CA has a subject equal to the issuer name, the result is null and no signature
        // is checked.
        if (set == null) {
            return null;
        }
        // The first CA whose public key verifies the certificate's signature is its issuer.
        for (X509Certificate x509Certificate : set) {
            // Any exception from verify, a bad signature or an unusable key alike, counts as not
            // verified and the loop moves on; with two CAs under one subject and a certificate
            // signed by the second, the first check throws and the second CA is returned.
            try {
                cert.verify(x509Certificate.getPublicKey());
                verified = true;
            } catch (Exception unused) {
                verified = false;
            }
            if (verified) {
                return x509Certificate;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof TrustRootIndex) && Intrinsics.areEqual(((TrustRootIndex) obj).caIndex, this.caIndex));
    }

    @Override
    public int hashCode() {
        return this.caIndex.hashCode();
    }
}
