/*
 * Robolectric test of a task attachment from start to finish. It waits for the task list, posts a
 * message with a PDF to the first task's topic directly over HTTP, opens the task and taps the
 * attachment twice. With storage permissions denied, the first tap must queue one authorised
 * download into the app's external Downloads folder. Once the file exists, the second tap must
 * open it through the FileProvider without another download.
 */
package app.attachments2

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.main.MainFragment
import app.taskdetails.TaskDetailsFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.evrania.android.R
import org.evrania.android.data.model.tasksandfiles.Task
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import tasks.TasksListFragment
import testing.AppDriver

/** A task's document: downloaded into Downloads through the download manager, then opened through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
class DocumentDownloadTest {
    /**
     * The driver is built with signInToTabs(paid = false). The test then changes the payment state
     * through the operator call before the app starts.
     */
    private val app = AppDriver().signInToTabs(paid = false)

    @After
    fun stop() = app.stop()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Test
    fun downloadsThenOpensTheDocument() {
        // The query asks for paid=true for 30 days before any screen is shown.
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        // The safe casts keep the condition false, instead of throwing, until MainFragment and a
        // TasksListFragment with at least one item exist.
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it is TasksListFragment && it.adapter.itemCount > 0 } == true }
        val list = (app.fragment() as MainFragment).childFragmentManager.fragments.first { it is TasksListFragment } as TasksListFragment
        // The adapter's private items field is read by reflection to get the first task, whose id
        // builds the message URL.
        val task = (BaseListAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }.get(list.adapter) as List<Task>)[0]
        // The document comes with a message sent from another device of the same user.
        OkHttpClient().newCall(Request.Builder().url(app.backend.baseUrl() + "Outsource/Main/api/public/v1/topics/${task.id}/messages")
            .header("Authorization", app.auth.getAccessToken())
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("Message", "Скан")
                .addFormDataPart("files", "a..scan.pdf", "%PDF".toRequestBody("application/pdf".toMediaType())).build())
            .build()).execute().close()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.tasksRecyclerView)!!
        app.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The wait is for exactly one attachment, so the posted PDF must be the task's only one.
        app.waitUntil { (app.fragment() as? TaskDetailsFragment)?.taskDetailsAttachmentsAdapter?.itemCount == 1 }
        val grid = app.fragment()!!.requireView().findViewById<RecyclerView>(R.id.itemsList)!!
        app.waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        // Storage refused: the file goes to the app's own Downloads.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The test answers the fragment's permission request itself, denying both storage
        // permissions.
        app.fragment()!!.onRequestPermissionsResult(114, permissions, denied)

        val manager = shadowOf(app.activity.getSystemService(DownloadManager::class.java))
        // Exactly one request is queued, and its Authorization header must equal the signed-in
        // user's access token.
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        assertEquals(app.auth.getAccessToken(), request.requestHeaders.first { it.first == "Authorization" }.second)
        // Any numeric document id matches, since the server assigns it.
        assertTrue(request.uri.path!!.matches(Regex("/Outsource/Main/api/public/v1/documents/\\d+/download")))
        // The uploaded name a..scan.pdf is expected to be saved as a.scan.pdf in the app's own
        // external Downloads folder, not in shared storage.
        val file = File(app.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "a.scan.pdf")
        assertEquals(android.net.Uri.fromFile(file), request.destination)

        // Once there, the next tap opens it instead of downloading again.
        file.writeText("%PDF")
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.fragment()!!.onRequestPermissionsResult(114, permissions, denied)
        // The count stays at 1: finding the file made the second tap start a view intent instead
        // of a download.
        assertEquals(1, manager.requestCount)
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The file is handed over through the app's FileProvider authority rather than as a file
        // URI.
        assertEquals("org.evrania.android.fileprovider", opened.data!!.authority)
    }
}
