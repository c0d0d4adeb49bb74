/*
 * Reports build flags and the installed app version for this package, read through the Context
 * given at construction. The three flags are constants: isRelease() returns true, while
 * isStaging() and isDebug() return false. EndpointSettings picks its addresses by isRelease().
 * getVersion() asks the PackageManager for this package's own info on every call and formats the
 * result.
 */
package app.auth2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    private final Context context;

    public AppInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isStaging() {
        return false;
    }

    public final boolean isDebug() {
        return false;
    }

    public final boolean isRelease() {
        return true;
    }

    /** Returns "versionName (versionCode)", or an empty string when the package cannot be found. */
    public final String getVersion() {
        try {
            // Flags 0 ask for no extra package data; only versionName and versionCode are read.
            // For versionName "2.4" and versionCode 31 the result is "2.4 (31)".
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // Throws when versionName is null. Only NameNotFoundException is caught below, so that
            // failure reaches the caller instead of yielding "".
            Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
            return versionName + " (" + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
            return "";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
