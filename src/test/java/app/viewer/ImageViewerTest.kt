/*
 * Sends a chat message carrying one PDF and two PNGs straight to the backend over HTTP, as another
 * device would, then opens the chat tab. The test finds the image nodes in the Compose semantics
 * tree and taps the first of them. It then checks that the viewer opens on that image with both
 * images in the pager, pages to the second image and leaves with back.
 */
package app.viewer

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager.widget.ViewPager
import app.main.MainFragment
import app.resources.StringIds
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.evrania.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The image viewer as a chat message's image opens it: on the tapped image, paging through the others, back leaves. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {
    private val app = AppDriver().signInToTabs()

    @After
    fun stop() = app.stop()

    @Test
    fun opensOnTheTappedImageAndPages() {
        // A message sent from another device: a document, then two images.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("Text", "Фото")
            .addFormDataPart("files", "a.pdf", "%PDF".toRequestBody("application/pdf".toMediaType()))
            .apply { listOf("b.png", "c.png").forEach { addFormDataPart("files", it, png.toRequestBody("image/png".toMediaType())) } }.build()
        // The request is posted with its own OkHttpClient and the driver's access token, outside
        // the app. Its response is closed unread; only the stored message matters.
        OkHttpClient().newCall(Request.Builder().url(app.backend.baseUrl() + "chatplatform/api/messages/files")
            .header("Authorization", app.auth.getAccessToken()).post(body).build()).execute().close()

        app.openTab(StringIds.chatTabTitle)
        app.waitUntil { app.shows("a.pdf") }
        val nodes = app.nodes()
        val doc = nodes.indexOfLast { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "a.pdf" in it.text } }
        // Images are looked for only before the document's name node. They are clickable nodes
        // with neither text nor a content description, and the last two such nodes are taken as
        // the message's two images.
        val images = nodes.subList(0, doc)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }.takeLast(2)
        // Invoking the semantics OnClick action stands in for a tap on the first image.
        images.first().config[SemanticsActions.OnClick].action!!.invoke()
        app.waitUntil { app.fragment() is ImageViewerFragment }
        val pager = app.fragment()!!.requireView().findViewById<ViewPager>(R.id.imagesViewPager)!!
        // Page 0 shows that the viewer opened on the tapped image.
        assertEquals(0, pager.currentItem)
        assertEquals(2, pager.adapter!!.count)
        app.waitUntil { app.views<com.github.chrisbanes.photoview.PhotoView>().any { it.drawable != null } } // the picture loaded
        pager.currentItem = 1
        app.idle()
        assertEquals(1, pager.currentItem)

        // A single back press from the viewer must return to the main screen.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { app.fragment() is MainFragment }
    }
}
