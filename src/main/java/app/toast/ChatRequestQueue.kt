package app.toast

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows messages to the user as toasts (one instance for the app, made from the Application).
 * A null message shows nothing.
 */
class ChatRequestQueue(private val application: Application) {

    fun showToast(message: String?, duration: Int) = show(message, duration)

    fun showToast(@StringRes resId: Int) = show(resId = resId)

    fun show(message: String? = null, duration: Int = Toast.LENGTH_SHORT, @StringRes resId: Int? = null) {
        val text = message ?: resId?.let { application.getString(it) } ?: return
        Toast.makeText(application, text, duration).show()
    }
}
