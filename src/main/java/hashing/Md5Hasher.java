/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex digits. Any
 * exception from the digest setup is rethrown unchanged through sneakyThrow instead of being
 * wrapped.
 */
package hashing;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

public final class Md5Hasher {
    public final String md5Hex(String value) {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

            byte[] hash = md.digest(bytes);
            // Signum 1 makes the digest a non-negative number, so the hex string never gets a
            // minus sign.
            BigInteger bigInt = new BigInteger(1, hash);
            String hex = bigInt.toString(16);
            Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");

            // toString(16) drops leading zeros; a digest whose first byte is 0x0a yields 31
            // digits, and the pad restores the 32-character width.
            return StringsKt.padStart(hex, 32, '0');
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
