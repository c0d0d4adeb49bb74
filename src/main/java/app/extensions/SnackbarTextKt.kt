/*
 * Restyles a Snackbar's message view; color is a resource id, resolved with the view's context.
 */
@file:JvmName("SnackbarTextKt")

package app.extensions

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

fun Snackbar.styleSnackbarText(maxLines: Int, color: Int = ColorRes.snackbarText) {
    view.findViewById<TextView>(R.id.snackbar_text)!!.apply {
        setTextColor(ContextCompat.getColor(context, color))
        this.maxLines =
            maxLines
    }

}
