/*
 * Receives the outcome of one scan started by FingerprintAuthenticator.authenticate: start, help,
 * failed match, error or success.
 */
package fingerprint;

public interface FingerprintCallback {
    void onError(int errorCode, CharSequence errString);

    void onSucceeded();

    void onStarted();

    void onFailed();

    void onHelp(int errorCode, CharSequence errString);
}
