/*
 * Base activity that ignores touch input for 500 ms after it starts another activity, and starts
 * crash reporting on every resume. All four start overrides call the superclass first and then
 * record SystemClock.elapsedRealtime, which dispatchTouchEvent compares against. The crash
 * reporter lives in a protected field that is filled from outside, through CrashManagerInstaller.
 * It must be set before onResume, because its getter throws when it is unset.
 */
package app.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.attachments2.CrashReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays 0 until the first start call, then holds the elapsedRealtime reading taken right after
     * each launch.
     */
    private long lastActivityStartMillis;

    public static final Companion Companion = new Companion(null);

    protected CrashReporter crashManagerDelegate;

    public static final int STABILITY = 8;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if the field was never injected, so the null
     * return is never reached.
     */
    protected final CrashReporter getCrashManagerDelegate() {
        CrashReporter crashReporter = this.crashManagerDelegate;
        if (crashReporter != null) {
            return crashReporter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("crashManagerDelegate");
        return null;
    }

    // Touches are swallowed for a short time after another activity was started
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example: a launch recorded at 10,000 ms and a touch at 10,300 ms give 300 ≤ 500, so true
        // is returned and super never sees the event; a touch at 10,600 ms is dispatched normally.
        return SystemClock.elapsedRealtime() - this.lastActivityStartMillis <= 500 || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCrashManagerDelegate().initCrashes();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        this.lastActivityStartMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.startActivityForResult(intent, requestCode);
        this.lastActivityStartMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        super.startActivity(intent, bundle);
        this.lastActivityStartMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void startActivityForResult(Intent intent, int i, Bundle bundle) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.startActivityForResult(intent, i, bundle);
        this.lastActivityStartMillis = SystemClock.elapsedRealtime();
    }
}
