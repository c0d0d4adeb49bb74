package profile

import app.resources.StringIds
import org.evrania.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        openProfile()
        app.view<android.view.View>(R.id.nameText).performClick()
        app.waitUntil { app.top() is EditProfileKey && app.activity.findViewById<android.widget.EditText>(R.id.nameEditText)?.text?.isNotEmpty() == true }
        app.view<android.widget.EditText>(R.id.nameEditText).setText("Петров Пётр Петрович")
        app.view<android.view.View>(R.id.cancelButton).performClick()
        app.waitUntil { app.top() is ProfileKey && app.showsView("Петров Пётр Петрович") }
        assertTrue(app.api("MainOutSource/profile").contains("Петров Пётр Петрович"))
    }
}

/** Opens the profile through the more tab's toolbar item, the tab being shown. */
internal fun AppDriver.openProfileFromMoreTab() {
    views<androidx.appcompat.widget.Toolbar>().first { it.menu.findItem(R.id.action_add)?.isVisible == true }
        .menu.performIdentifierAction(R.id.action_add, 0)
    waitUntil { top() is ProfileKey && showsView("user@example.com") }
}
