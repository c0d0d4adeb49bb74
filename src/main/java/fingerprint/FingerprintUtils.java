/*
 * Static device checks that FingerprintAuthenticator combines to decide whether a fingerprint scan
 * can run; each one queries the platform fresh and keeps no state.
 */
package fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public abstract class FingerprintUtils {

    public static boolean isHardwareDetected(Context context) {
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    public static boolean hasEnrolledFingerprints(Context context) {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    /**
     * Below API 23 this returns false without checking the permission, because && stops at the
     * version test.
     */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) ==
            PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
