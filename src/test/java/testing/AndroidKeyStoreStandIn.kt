/*
 * Key generation and lookup meet only through the companion's static map. A generated key lands
 * there under its spec's alias, and a later KeyStore.getKey with that alias returns that same
 * SecretKeySpec. Because the map is static, keys outlive every Store, Generator and provider
 * object. Call install() before any getInstance naming this provider; reinstalling does not clear
 * keys an earlier test left.
 */
package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in of the device's keystore (the JVM has no "AndroidKeyStore"): a JCA provider of that name serving a
 * KeyStore and an AES KeyGenerator over one in-memory map of secret keys, each kept under the alias of its
 * KeyGenParameterSpec. AES/CBC/PKCS7Padding itself comes from BouncyCastle, which Robolectric registers.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "stand-in of the device's keystore") {
    init {
        // JCA reads these "type.algorithm" entries as class names and builds each engine by
        // reflection through its no-argument constructor, so Store and Generator must keep such a
        // constructor.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * Passwords are ignored throughout, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Loading reads no stream, so keys already in the shared map stay visible after
         * load(null).
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Only secret keys are held, so every certificate query answers null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCreationDate(alias: String): Date? = null
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // The alias to store under comes from the KeyGenParameterSpec, so any other spec, or
            // null, is refused.
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("A KeyGenParameterSpec is needed")
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("A KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("A KeyGenParameterSpec is needed")

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "Not initialised" }
            // The spec's size is in bits: 128 gives 16 bytes and 256 gives 32. A size of zero or
            // below also gives 32 bytes. The SecureRandom passed to init is ignored.
            val bytes = ByteArray(if (spec.keySize > 0) spec.keySize / 8 else 32).also(SecureRandom()::nextBytes)
            // A second key generated under the same alias replaces the first.
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    companion object {
        /**
         * The synchronized wrapper guards single get, put and remove calls made from different
         * threads.
         */
        private val keys = Collections.synchronizedMap(mutableMapOf<String, Key>())

        /** Registers this provider for the running test (replacing one a test of another sandbox left). */
        fun install() {
            // Security.addProvider leaves an installed provider of the same name in place and
            // returns -1. Removing it first lets the new instance register.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
