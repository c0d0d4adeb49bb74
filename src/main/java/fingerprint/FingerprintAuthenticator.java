/*
 * Runs a fingerprint scan tied to a keystore-backed cipher and keeps a stored preference flag in
 * step with the result. authenticate first creates a key, then opens a cipher on it. Only if both
 * steps work does it start the scan and forward each outcome to the given FingerprintCallback; a
 * success also sets the stored flag to true. isAvailableAndEnabled reads that flag and clears it
 * when the device checks fail. keyStore, cipher and cancellationSignal are overwritten by each
 * authenticate call, so cancel affects only the latest scan.
 */
package fingerprint;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject;
import androidx.core.os.CancellationSignal;

import app.setup.PreferencesHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintAuthenticator {

    /**
     * A new random alias is made each time the class is loaded, so createKey and initCipher share
     * one alias only within a process.
     */
    private static final String keyAlias = UUID.randomUUID().toString();

    private final PreferencesHelper callback;

    private final Context context;

    private KeyStore keyStore;

    private Cipher cipher;

    private CancellationSignal cancellationSignal;

    private CryptoObject cryptoObject;

    private KeyGenerator keyGenerator;

    public FingerprintAuthenticator(Context context, PreferencesHelper callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Generates an AES/CBC/PKCS7 key that can only be used after the user authenticates. Any error
     * here is printed and leaves keyStore null, so the caller can skip the scan.
     */
    private void createKey() {
        // Возвращает хранилище ключей Android.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            // Генерируем ключ для снятия отпечатка пальца.
            keyStore.load(null);

            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            final KeyGenParameterSpec keySpec =
                new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();

            keyGenerator.init(keySpec);
            keyGenerator.generateKey();
        } catch (KeyStoreException
            | NoSuchAlgorithmException
            | NoSuchProviderException
            | InvalidAlgorithmParameterException
            | CertificateException
            | IOException exc) {
            exc.printStackTrace();
            // Setting keyStore to null is the signal authenticate checks before calling
            // initCipher, which dereferences keyStore.
            keyStore = null;
        }
    }

    /**
     * Opens the cipher in encrypt mode with the key stored under keyAlias. It returns false when
     * that key is permanently invalidated. Any other keystore or key failure is rethrown
     * unchecked, so authenticate can throw.
     */
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            final SecretKey key = (SecretKey) keyStore.getKey(keyAlias, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            return true;
        } catch (KeyStoreException
            | CertificateException
            | UnrecoverableKeyException
            | IOException
            | NoSuchAlgorithmException
            | InvalidKeyException e) {

            // KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so it
            // reaches this catch and is separated from the other failures here.
            if (e instanceof KeyPermanentlyInvalidatedException) {
                // Ключ больше недействителен.
                return false;
            } else {
                throw new RuntimeException("Failed to init Cipher", e);
            }
        }
    }

    /**
     * Returns the stored flag, but first clears it when the device checks fail. Example: with the
     * flag true and no fingerprints enrolled, false is written and returned. The flag becomes true
     * again only after a successful scan in authenticate.
     */
    public boolean isAvailableAndEnabled() {
        final boolean isHardwareAvailable = isHardwareAvailable();

        boolean isEnabled = callback.isFingerprintEnabled();

        if (!isHardwareAvailable && isEnabled) {
            callback.setFingerprintEnabled(false);
            isEnabled = false;
        }
        return isEnabled;
    }

    /**
     * True only when the device checks pass and the stored flag is set; calling it can also clear
     * the flag through isAvailableAndEnabled.
     */
    public boolean isUsable() {
        final boolean isHardwareAvailable = isHardwareAvailable();
        final boolean isEnabled = isAvailableAndEnabled();

        return isHardwareAvailable && isEnabled;
    }

    /**
     * The SDK test comes first, and && stops at the first false, so the permission and fingerprint
     * manager queries run only on API 23 and later.
     */
    public boolean isHardwareAvailable() {
        return FingerprintUtils.isSdkSupported()
            && FingerprintUtils.hasPermission(context)
            && FingerprintUtils.hasEnrolledFingerprints(context)
            && FingerprintUtils.isHardwareDetected(context);
    }

    public void authenticate(FingerprintCallback fingerprintCallback) {
        createKey();

        // Short-circuiting keeps initCipher from running on a null keyStore. If either step fails,
        // no callback method is called and no scan starts.
        final boolean initialized = keyStore != null && initCipher();

        if (initialized) {
            // Wrapping the cipher in a CryptoObject ties the scan to the user-authentication key,
            // so a matching fingerprint also authorizes the cipher.
            cryptoObject = new CryptoObject(cipher);
            final FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
            cancellationSignal = new CancellationSignal();

            // onStarted is called before the scan is requested, so the caller sees it even when an
            // error callback follows at once.
            fingerprintCallback.onStarted();

            fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, new AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    super.onAuthenticationError(errMsgId, errString);
                    fingerprintCallback.onError(errMsgId, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    fingerprintCallback.onFailed();
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                    fingerprintCallback.onHelp(helpMsgId, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);

                    // Success is the only place the stored flag is set to true, which re-enables
                    // fingerprint use after isAvailableAndEnabled has cleared it.
                    callback.setFingerprintEnabled(true);
                    fingerprintCallback.onSucceeded();
                }
            }, null);
        }
    }

    /**
     * Does nothing before the first scan has started, and cancels only the signal from the latest
     * authenticate call.
     */
    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
}
