/*
 * Dagger member-injection helper that writes the given CrashReporter into the protected field
 * BaseActivity.onResume requires.
 */
package app.mvp;

import app.attachments2.CrashReporter;

import dagger.MembersInjector;

public abstract class CrashManagerInstaller implements MembersInjector<BaseActivity> {
    public static void installCrashManagerDelegate(BaseActivity baseActivity, CrashReporter crashManagerDelegate) {
        baseActivity.crashManagerDelegate = crashManagerDelegate;
    }
}
