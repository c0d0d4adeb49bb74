package hashing

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/** PKCE (RFC 7636): a random code verifier and its S256 challenge. */
class Metrics {

    /** 32 random bytes, base64url without padding: 43 characters. */
    fun createCodeVerifier(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return encode(bytes)
    }

    /** The S256 code challenge: base64url(SHA-256(ASCII(verifier))) without padding. */
    fun hash(codeVerifier: String): String =
        encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)))

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
