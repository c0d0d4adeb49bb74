package app.viewer

import android.graphics.Bitmap
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import app.main.MainFragment
import com.zhuinden.simplestack.navigator.Navigator
import java.io.File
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
    private val app = AppDriver().signInToTabs(paid = false)

    @After
    fun stop() = app.stop()

    @Test
    fun opensOnTheTappedImageAndPages() {
        app.start()
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it.isResumed } == true }
        val images = (1..3).map { i ->
            File(app.activity.cacheDir, "image$i.png").apply {
                outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        Navigator.getBackstack(app.activity).goTo(ImageViewerKey(images, 1, Color.WHITE))
        app.waitUntil { app.fragment() is ImageViewerFragment }
        val pager = app.fragment()!!.requireView().findViewById<ViewPager>(R.id.imagesViewPager)!!
        assertEquals(1, pager.currentItem)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        app.idle()
        assertEquals(2, pager.currentItem)

        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { app.fragment() is MainFragment }
    }
}
