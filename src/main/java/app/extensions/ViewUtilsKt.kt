/*
 * View and fragment helpers for the soft keyboard, snackbars styled by styleSnackbarText, and
 * passing one value between fragments, where setFragmentResult stores it under FRAGMENT_RESULT_KEY
 * and setFragmentResultListener reads it back, both on the activity's supportFragmentManager.
 */
@file:JvmName("ViewUtilsKt")

package app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The decor view's token covers the whole window, so no focused view is needed.
    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}


/**
 * Registering on the activity's manager means results set from any fragment in that activity with
 * the same key reach this listener.
 */
fun Fragment.setFragmentResultListener(key: String, owner: LifecycleOwner, listener: (result: Any?) -> Unit) =
    this.requireActivity().supportFragmentManager.setFragmentResultListener(key, owner) { requestKey, bundle ->
        val result = bundle.get(FRAGMENT_RESULT_KEY)
        listener(result)
    }

const val FRAGMENT_RESULT_KEY = "Result"

fun Fragment.setFragmentResult(key: String, value: Any?) =
    this.requireActivity().supportFragmentManager.setFragmentResult(key, bundleOf(FRAGMENT_RESULT_KEY to value))

fun Activity.showSnackbar(view: View, message: String?, maxLines: Int = 5): Snackbar? {
    // A null message returns null before any Snackbar is made.
    return Snackbar.make(view, message ?: return null, Snackbar.LENGTH_LONG).apply {
        styleSnackbarText(maxLines)
        show()
    }
}

fun Fragment.showSnackbar(view: View, message: String?, maxLines: Int = 5): Snackbar? {
    // Same as the Activity version, so callers in fragments need no activity reference.
    return Snackbar.make(view, message ?: return null, Snackbar.LENGTH_LONG).apply {
        styleSnackbarText(maxLines)
        show()
    }
}

fun Fragment.showKeyboard(editTextAuthPhoneNumber: EditText) {
    val config: InputMethodManager =
        editTextAuthPhoneNumber.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a request the system may decline.
    config.showSoftInput(editTextAuthPhoneNumber, InputMethodManager.SHOW_IMPLICIT)
}
