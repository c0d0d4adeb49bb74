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

    private val storage = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"
    )

    @After
    fun stop() = app.stop()

    @Test
    fun filesTabListsTheDocumentsAndATapDownloadsOne() {
        val files = FragmentFilesBinding.bind(app.signIn().openTab(StringIds.filesTabTitle).requireView())
        app.waitUntil { app.showsView("Акт сверки") && app.showsView("Счёт-фактура") }

        shadowOf(app.activity.application).grantPermissions(*storage)
        val list = files.recyclerViewFiles
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> app.allViews(row).any { it is android.widget.TextView && it.text.contains("Акт сверки") } }
            .performClick()
        app.idle()
        val downloads = shadowOf(app.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().startsWith(app.backend.baseUrl()))
    }

    @Test
    fun pickedDocumentIsUploadedToTheServer() {
        val tab = app.signIn().openTab(StringIds.filesTabTitle)
        app.waitUntil { app.showsView("Акт сверки") }
        shadowOf(app.activity.application).grantPermissions(*storage)
        app.view<android.view.View>(R.id.floatingActionButton).performClick()
        app.idle()
        val sheet = tab.parentFragmentManager.findFragmentByTag("FilePickerBottomDialog")!!
        ViewFileSourceChooseBinding.bind(sheet.requireView()).secondButton.performClick()
        app.idle()

        val file = File(app.activity.cacheDir, "Договор.pdf").apply { writeText("%PDF-1.4 test") }
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        app.waitUntil { app.api("Outsource/Main/api/public/v1/documents").contains("Договор") }
    }
}
