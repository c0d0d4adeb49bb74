/*
 * Covers the create-task form: sending a task with a document and a cropped photo, how the picker
 * handles oversized files and files it cannot describe, and the count and size caps checked at
 * send. Each test marks company 1004 paid before starting the app, then reaches the form from the
 * FAB or through openForm, which pushes CreateTaskKey. Files are real files in the cache dir,
 * sized with RandomAccessFile.setLength so that no content is written. Results are read back from
 * attachmentCount, the on-screen texts, the back stack top and the backend's documents endpoint.
 */
package createtask

import android.widget.EditText
import app.adapter.BaseListAdapter
import app.main.MainFragment
import app.taskdetails.TaskDetailsKey
import app.taskdetails.TaskDetailsFragment
import org.evrania.android.R
import org.evrania.android.data.model.tasksandfiles.Task
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zhuinden.simplestack.navigator.Navigator
import java.io.File
import java.io.RandomAccessFile
import org.evrania.android.data.model.PickedFile
import org.junit.Test
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.canhub.cropper.CropImage
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.evrania.android.databinding.ViewFileSourceChooseBinding
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.TasksListFragment
import testing.AppDriver

/** A new task from the tasks tab's FAB: title and text, created on the stand-in, opened, then in the list. */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {
    private val app = AppDriver().signInToTabs(paid = false)

    @After
    fun stop() = app.stop()

    /**
     * The suppression covers the unchecked cast of the reflected items list at the end of this
     * test.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun createsTaskAndOpensIt() {
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it is TasksListFragment && it.adapter.itemCount > 0 } == true }
        (app.fragment() as MainFragment).fab.performClick()
        app.waitUntil { app.fragment() is CreateTaskFragment }
        val view = app.fragment()!!.requireView()
        // The second field is the title: the opened task's title must equal this text, while the
        // first field holds the body.
        view.findViewById<EditText>(R.id.createTaskSecondEditText)!!.setText("Справка 2-НДФЛ")
        view.findViewById<EditText>(R.id.createTaskFirstEditText)!!.setText("Нужна за прошлый год")
        val form = app.fragment()!!
        val attach = view.findViewById<android.view.View>(R.id.createTaskImageButton)!!
        // The first attachment comes through the document picker and the second through the
        // gallery path below, which brings attachmentCount to 2.
        app.pickDocuments(form, attach, File(app.activity.cacheDir, "Акт.pdf").apply { writeText("%PDF-1.4 test") })
        // The gallery choice opens the cropper, which hands back the cropped image.
        attach.performClick()
        app.idle()
        // The sheet is found by its fragment tag. The activity started from it is read back from
        // Robolectric, so the test can deliver its result by hand.
        ViewFileSourceChooseBinding.bind(form.parentFragmentManager.findFragmentByTag("FilePickerBottomDialog")!!.requireView()).thirdButton.performClick()
        app.idle()
        val cropper = shadowOf(app.activity).nextStartedActivityForResult
        // A 640x480 JPEG written with ImageIO gives the crop result a real image file; the same
        // URI serves as both the original and the cropped one.
        val photo = Uri.fromFile(File(app.activity.cacheDir, "photo.jpg").also { ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", it) })
        shadowOf(app.activity).receiveResult(cropper.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(photo, photo, null, floatArrayOf(), android.graphics.Rect(), 0, android.graphics.Rect(), 1)))
        app.idle()
        assertEquals(2, (form as CreateTaskFragment).attachmentCount)
        view.findViewById<android.view.View>(R.id.createTaskFloatingButton)!!.performClick()
        // The progress dialog is caught right after the tap, while the upload is running; by the
        // document check further on it must be hidden.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress is app.dialog.InfoDialog && progress.isShowing)

        app.waitUntil { app.fragment() is TaskDetailsFragment }
        assertEquals("Справка 2-НДФЛ", (app.top() as TaskDetailsKey).task!!.title)
        // Both files must reach the backend: the PDF by its name, and the photo by its .jpg
        // extension whatever name it was given.
        val documents = app.api("Outsource/Main/api/public/v1/topics/${(app.top() as TaskDetailsKey).task!!.id}/documents")
        assertTrue(documents, documents.contains("Акт.pdf") && documents.contains(".jpg") && !progress.isShowing)
        app.waitUntil { app.showsView("Акт.pdf") }
        // The form stays under the task (goTo), so back passes it on the way to the list.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { app.fragment() is CreateTaskFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { app.fragment() is MainFragment }
        val list = (app.fragment() as MainFragment).childFragmentManager.fragments.first { it is TasksListFragment } as TasksListFragment
        val items = BaseListAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }
        // The list is polled through reflection until the new title appears in the adapter's
        // items.
        app.waitUntil { (items.get(list.adapter) as List<Task>).any { it.title == "Справка 2-НДФЛ" } }
    }

    /** A provider that has no row for any of its files (the file gone since it was chosen). */
    class EmptyProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a cursor with the requested columns, or _display_name when none are requested,
         * and no rows, so any lookup of a name or size comes back empty.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = android.database.MatrixCursor(p ?: arrayOf("_display_name"))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun thePickerTellsOfFilesItDropsAndTakesOneItsProviderCannotDescribe() {
        val form = openForm()
        val attach = form.requireView().findViewById<android.view.View>(R.id.createTaskImageButton)!!
        // Each of the two 21 MiB files is over the 20 MB limit, so only small.pdf is kept and the
        // partial-drop message is formatted with 20.
        val big = (1..2).map { n -> File(app.activity.cacheDir, "big$n.pdf").apply { RandomAccessFile(this, "rw").use { it.setLength(21L * 1024 * 1024) } } }
        app.pickDocuments(form, attach, File(app.activity.cacheDir, "small.pdf").apply { writeText("x") }, *big.toTypedArray())
        assertEquals(1, form.attachmentCount)
        assertTrue(texts(app.activity.window.decorView).contains(String.format(app.activity.getString(R.string.picker_file_size_limit_partial), 20L)))

        // Registers the provider under the authority test.empty so that the content URI below
        // resolves to it.
        org.robolectric.Robolectric.setupContentProvider(EmptyProvider::class.java, "test.empty")
        app.pickDocuments(form, attach, Uri.parse("content://test.empty/files/7"))
        // The file is still taken even though its provider describes nothing, which raises the
        // count from 1 to 2.
        assertEquals(2, form.attachmentCount)
    }

    /** The new task form, opened over the main screen of a paid company. */
    private fun openForm(): CreateTaskFragment {
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        app.waitUntil { app.fragment() is MainFragment }
        // Pushes the form's key straight onto the back stack instead of tapping the FAB.
        Navigator.getBackstack(app.activity).goTo(CreateTaskKey(0))
        app.waitUntil { app.fragment() is CreateTaskFragment }
        return app.fragment() as CreateTaskFragment
    }

    /**
     * Collects the text of every TextView under view, depth first; leaf views of other kinds add
     * nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pickedFilesAreCappedAtTenAndTwentyMegabytes() {
        val form = openForm()
        // Each file is 10 MiB plus 600 KiB, 11,100,160 bytes. Two of them make 22,200,320 bytes,
        // over 20 MiB (20,971,520 bytes), so the pair breaks the total limit even though each file
        // alone is under it.
        val halves = (1..2).map { n -> File(app.activity.cacheDir, "half$n.pdf").apply { RandomAccessFile(this, "rw").use { it.setLength(10L * 1024 * 1024 + 600 * 1024) } } }
        form.onFilesPicked(halves.map { PickedFile("file", it.name, it.path) }, null)
        form.requireView().findViewById<EditText>(R.id.createTaskSecondEditText)!!.setText("Два файла, вместе больше 20 МБ")
        app.idle()
        form.requireView().findViewById<android.view.View>(R.id.createTaskFloatingButton)!!.performClick()
        app.idle(1000)
        // The form stays on top because the send was refused.
        assertTrue(app.top() is CreateTaskKey)
        assertTrue(texts(app.activity.window.decorView).contains(String.format(app.activity.getString(R.string.create_task_files_size_limit), 20L)))

        // The same size message is expected after a single 21 MiB file is picked.
        val big = File(app.activity.cacheDir, "big.pdf").apply { RandomAccessFile(this, "rw").use { it.setLength(21L * 1024 * 1024) } }
        form.onFilesPicked(listOf(PickedFile("file", "big.pdf", big.path)), null)
        form.requireView().findViewById<EditText>(R.id.createTaskSecondEditText)!!.setText("Слишком большой файл")
        app.idle()
        form.requireView().findViewById<android.view.View>(R.id.createTaskFloatingButton)!!.performClick()
        app.idle(1000)
        assertTrue(texts(app.activity.window.decorView).contains(String.format(app.activity.getString(R.string.create_task_files_size_limit), 20L)))

        // Picking ten more small files must leave exactly ten attached, and the form stays on top
        // because nothing was sent.
        form.onFilesPicked((1..10).map { PickedFile("file", "f$it.pdf", File(app.activity.cacheDir, "f$it.pdf").apply { writeText("x") }.path) }, null)
        app.idle()
        assertEquals(10, form.attachmentCount)
        assertTrue(app.top() is CreateTaskKey)
    }
}
