package app.ui

import android.os.SystemClock
import android.view.View

/** A click listener that passes on one click per interval, so a double tap does not act twice. */
abstract class SafeClickListener(private val intervalMs: Long = 600L) : View.OnClickListener {
    private var lastClickAt = 0L

    abstract fun onSafeClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        onSafeClick(v)
    }
}
