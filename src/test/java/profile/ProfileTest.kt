/*
 * Tests the profile screen and its editor through AppDriver against the local backend. openProfile
 * signs in to the tabs, opens the more tab and goes through its toolbar item to ProfileKey;
 * openEditor then taps the name and waits until the editor's name field is filled. The tests cover
 * the shown data, saving an edited name, the avatar picker's square crop and cancel, and the
 * avatar carousel's snapping. openProfileFromMoreTab is an internal AppDriver extension, usable
 * from the module's other test files.
 */
package profile

import app.resources.StringIds
import org.evrania.android.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import org.evrania.android.presentation.views.carouselview.CarouselRecyclerView
import profile.edit.EditProfileKey
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    private fun openProfile() {
        app.signInToTabs().openTab(StringIds.moreTabTitle)
        app.openProfileFromMoreTab()
    }

    @Test
    fun profileShowsTheUsersData() {
        openProfile()
        assertTrue(app.showsView("Иванов Иван Иванович"))
        assertTrue(app.showsView("+79990000001"))
    }

    @Test
    fun editedNameIsSavedToTheServerAndShownOnReturn() {
        openEditor()
        app.view<android.widget.EditText>(R.id.nameEditText).setText("Петров Пётр Петрович")
        // The new name is left through cancelButton, yet the test expects it both on the profile
        // screen and in the backend's profile, so this button saves.
        app.view<android.view.View>(R.id.cancelButton).performClick()
        app.waitUntil { app.top() is ProfileKey && app.showsView("Петров Пётр Петрович") }
        assertTrue(app.api("MainOutSource/profile").contains("Петров Пётр Петрович"))
    }

    private fun openEditor() {
        openProfile()
        app.view<android.view.View>(R.id.nameText).performClick()
        // The field must be non-empty, so the loaded profile has filled it before a test
        // overwrites it.
        app.waitUntil { app.top() is EditProfileKey && app.activity.findViewById<android.widget.EditText>(R.id.nameEditText)?.text?.isNotEmpty() == true }
    }

    @Test
    fun theAvatarIsCroppedSquareAndACancelledCropEndsThePickersProgress() {
        openEditor()
        // All four permissions are granted up front so the picker does not stop at a permission
        // request.
        shadowOf(app.activity.application).grantPermissions(
            "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"
        )
        app.view<android.view.View>(R.id.saveButton).performClick()
        app.idle()
        // saveButton opened the source chooser; item 1 picks the gallery, which leads to the
        // cropper.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // the gallery
        app.idle()
        val manager = app.fragment()!!.parentFragmentManager
        // While the crop is open, the FileSourceDialog stays added under the tag dialog; after a
        // cancelled result it must be gone.
        assertTrue(manager.findFragmentByTag("dialog") is app.filepicker.FileSourceDialog)
        val cropper = shadowOf(app.activity).nextStartedActivityForResult
        val options = cropper.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        // The cropper's intent carries its options in a bundle; fixAspectRatio must be set, giving
        // a square crop.
        assertTrue(options.fixAspectRatio)

        // Returns RESULT_CANCELED with no data, as when the cropper is left without a choice.
        shadowOf(app.activity).receiveResult(cropper.intent, android.app.Activity.RESULT_CANCELED, null)
        app.idle()
        assertNull(manager.findFragmentByTag("dialog"))
    }

    @Test
    fun theAvatarCarouselSettlesWithAnAvatarInItsMiddle() {
        openEditor()
        val carousel = app.view<CarouselRecyclerView>(R.id.carouselRecycler)
        app.waitUntil { carousel.isShown && carousel.childCount > 0 }
        // The smallest distance in pixels between any child's centre and the carousel's centre.
        fun offCentre(): Float = (0 until carousel.childCount).map { carousel.getChildAt(it) }
            .minOf { Math.abs((it.left + it.right) / 2f - carousel.width / 2f) }
        // A third of a child's width, such as 30 px for a 90 px child, leaves the nearest child
        // more than 2 px off centre.
        carousel.scrollBy(carousel.getChildAt(0).width / 3, 0)
        app.idle()
        assertTrue(offCentre() > 2)

        carousel.fling(1, 0) // a finger lifted too slowly to fling
        // The carousel must then settle with one child within 1 px of its centre.
        app.waitUntil { offCentre() <= 1 }
    }
}

/** Opens the profile through the more tab's toolbar item, the tab being shown. */
internal fun AppDriver.openProfileFromMoreTab() {
    // Takes the first toolbar whose action_add item is visible and fires that action, which on the
    // more tab opens the profile.
    views<androidx.appcompat.widget.Toolbar>().first { it.menu.findItem(R.id.action_add)?.isVisible == true }
        .menu.performIdentifierAction(R.id.action_add, 0)
    // The user's email showing marks the profile data as loaded.
    waitUntil { top() is ProfileKey && showsView("user@example.com") }
}
