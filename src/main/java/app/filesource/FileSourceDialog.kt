package app.filesource

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * The chat calendar's date picker, opened on the child fragment manager: the day picked (its
 * start, in ms, device time zone) goes to the parent fragment's [Listener.onLoadMore].
 */
class FileSourceDialog : DialogFragment() {

    interface Listener {
        fun onLoadMore(date: Long)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply {
                    clear()
                    set(year, month, day)
                }
                (parentFragment as? Listener)?.onLoadMore(picked.timeInMillis)
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.maxDate = today.timeInMillis
        return dialog
    }
}
