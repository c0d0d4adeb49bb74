package app.statusbar

import android.app.Activity
import android.graphics.Color

/** Colours the status bar with the given colour made darker by darkenPercent (0 keeps it). */
fun setStatusBarColor(activity: Activity, color: Int, darkenPercent: Int) {
    val factor = (100 - darkenPercent.coerceIn(0, 100)) / 100f
    activity.window.statusBarColor = Color.argb(
        Color.alpha(color),
        (Color.red(color) * factor).toInt(),
        (Color.green(color) * factor).toInt(),
        (Color.blue(color) * factor).toInt()
    )
}
