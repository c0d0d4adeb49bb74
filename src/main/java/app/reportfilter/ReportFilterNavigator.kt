package app.reportfilter

import androidx.fragment.app.DialogFragment
import app.extensions.setFragmentResult
import org.evrania.android.data.model.ReportFilterStatus

/** Hands the chosen filter back to the reports tab (result "1") and closes the sheet. */
class ReportFilterNavigator {
    fun close(dialog: DialogFragment, status: ReportFilterStatus) {
        dialog.setFragmentResult(RESULT_KEY, status)
        dialog.dismiss()
    }

    companion object {
        const val RESULT_KEY = "1"
    }
}
