/*
 * Exercises the Files tab against the backend: listing the documents, downloading one through
 * DownloadManager, uploading a picked file and replacing a document after its status changes. An
 * upload goes through the FAB, then the second button of the FilePickerBottomDialog sheet, then an
 * ACTION_GET_CONTENT result delivered with Robolectric's receiveResult and pointing at a file in
 * the cache dir. Success is read back from the documents API. A test must set tab before
 * pickFromSheet runs, because the sheet is looked up in that fragment's parent fragment manager.
 */
package app.files

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import org.evrania.android.R
import org.evrania.android.databinding.ViewFileSourceChooseBinding
import app.resources.StringIds
import org.evrania.android.databinding.FragmentFilesBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class FilesTest {
    private val app = AppDriver()

    /**
     * Granted before any tap that downloads or picks, naming both the older storage permissions
     * and the separate media ones, so whichever the app checks is already granted.
     */
    private val storage = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"
    )

    @After
    fun stop() = app.stop()

    @Test
    fun filesTabListsTheDocumentsAndATapDownloadsOne() {
        val files = FragmentFilesBinding.bind(app.signInToTabs().openTab(StringIds.filesTabTitle).requireView())
        app.waitUntil { app.showsView("Акт сверки") && app.showsView("Счёт-фактура") }

        shadowOf(app.activity.application).grantPermissions(*storage)
        // The row is found by its title, not by its position; first throws when no laid-out row
        // has that text.
        val list = files.recyclerViewFiles
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> app.allViews(row).any { it is android.widget.TextView && it.text.contains("Акт сверки") } }
            .performClick()
        app.idle()
        val downloads = shadowOf(app.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one download request, and it must point at the backend, not at another host.
        assertEquals(1, downloads.requestCount)
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().startsWith(app.backend.baseUrl()))
    }

    /** Taps the Files tab's FAB, chooses documents in the sheet and picks [file] in the system picker. */
    private fun pick(file: File) {
        app.view<android.view.View>(R.id.floatingActionButton).performClick()
        app.idle()
        pickFromSheet(file)
    }

    private fun pickFromSheet(file: File) {
        // The !! fails the test when the sheet is not shown; this line needs tab to be set
        // already.
        val sheet = tab.parentFragmentManager.findFragmentByTag("FilePickerBottomDialog")!!
        ViewFileSourceChooseBinding.bind(sheet.requireView()).secondButton.performClick()
        app.idle()
        // nextStartedActivityForResult takes the picker intent the sheet started, and
        // receiveResult answers it with RESULT_OK and the file's URI.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Writes a small file that starts with a PDF header, so the picked URI points at real content.
     */
    private fun file(name: String) = File(app.activity.cacheDir, name).apply { writeText("%PDF-1.4 test") }

    @Test
    fun pickedDocumentIsUploadedToTheServer() {
        tab = app.signInToTabs().openTab(StringIds.filesTabTitle)
        app.waitUntil { app.showsView("Акт сверки") }
        shadowOf(app.activity.application).grantPermissions(*storage)
        pick(file("Договор.pdf"))
        app.waitUntil { app.api(documents).contains("Договор") }
    }

    @Test
    fun damagedDocumentIsReplacedAfterItsWarning() {
        tab = app.signInToTabs().openTab(StringIds.filesTabTitle)
        val files = FragmentFilesBinding.bind(tab.requireView())
        app.waitUntil { app.showsView("Акт сверки") }
        // Takes the first Id, quoted or not, that comes before the document's title inside the
        // same JSON object; group 1 is the digits.
        val id = Regex("\"Id\":\"?(\\d+)\"?,[^}]*Акт сверки").find(app.api(documents))!!.groupValues[1]
        // Returns null while the row or its status view is missing, so the wait below can poll it
        // while rows are rebound.
        val status = { row(files, "Акт сверки")?.findViewById<android.widget.TextView>(R.id.t11_tv)?.text?.toString() }
        val fine = status()
        // The operator endpoint changes the document's status, and the pull to refresh reloads the
        // list; the wait holds until the row's status text differs from what it was before.
        app.operator("documents/$id/status?status=6")
        app.pullToRefresh(files.swipeRefreshLayoutFiles)
        app.waitUntil { status().let { it != null && it != fine } }
        shadowOf(app.activity.application).grantPermissions(*storage)

        // Tapping the status opens a warning dialog, and confirming it leads to the same picker
        // sheet an upload uses.
        row(files, "Акт сверки")!!.findViewById<android.view.View>(R.id.t11_tv)!!.performClick()
        app.idle()
        val warning = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        app.allViews(warning.window!!.decorView).filterIsInstance<android.widget.TextView>()
            .first { it.text == app.string(StringIds.damagedDocumentConfirm) }.performClick()
        app.idle()
        pickFromSheet(file("Акт сверки, новый.pdf"))
        app.waitUntil { app.api(documents).contains("Акт сверки, новый") }
    }

    private val documents = "Outsource/Main/api/public/v1/documents"
    /**
     * Set by the upload tests before pick or pickFromSheet; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tab: androidx.fragment.app.Fragment

    /**
     * Returns null rather than throwing when no row shows the name yet.
     */
    private fun row(files: FragmentFilesBinding, name: String): android.view.View? {
        val list = files.recyclerViewFiles
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> app.allViews(row).any { it is android.widget.TextView && it.text.contains(name) } }
    }
}
