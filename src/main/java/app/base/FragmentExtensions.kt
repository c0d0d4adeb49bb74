package app.base

import androidx.fragment.app.Fragment
import app.extensions.hideKeyboard as hideActivityKeyboard

/** Hides the soft keyboard of the fragment's activity, if it is attached. */
fun Fragment.hideKeyboard() {
    activity?.hideActivityKeyboard()
}
