package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.zhuinden.simplestack.navigator.Navigator
import java.time.Duration
import navigation.BaseNavigationKey
import org.evrania.android.presentation.ui.AppActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.Backend

/**
 * Runs the app under Robolectric as a user would: the stand-in of the backend on a free port, AppActivity started
 * from its launcher, the clock moved by hand (the login screen's progress button animates for ever), Compose nodes
 * found by their text and used through their semantics actions.
 */
class AppDriver {
    val backend: Backend = Backend().start(0).also { System.setProperty("evrania.server", it.baseUrl()) }
    lateinit var activity: AppActivity

    fun start(): AppDriver {
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        return this
    }

    fun stop() {
        System.clearProperty("evrania.server")
        backend.stop()
    }

    /** Moves the main looper's clock; background work (network, timers) runs in real time meanwhile. */
    fun idle(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Lets real time pass with the main looper running until [done], or fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out; screen: ${top()}, texts: ${texts()}" }
            Thread.sleep(20)
            idle(50)
        }
    }

    fun top(): Any = Navigator.getBackstack(activity).top()

    fun fragment(): Fragment? =
        activity.supportFragmentManager.findFragmentByTag((top() as BaseNavigationKey).describe())

    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        composeViews(activity.window.decorView).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun composeViews(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun node(text: String): SemanticsNode =
        nodes().lastOrNull { node -> node.texts().any { it.contains(text) } } ?: error("No \"$text\" in ${texts()}")

    fun shows(text: String) = nodes().any { node -> node.texts().any { it.contains(text) } }

    fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the last clickable node that shows no text (an icon button such as a screen's FAB). */
    fun clickUntitled() {
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, value: String) {
        node(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    fun string(id: Int): String = activity.getString(id)

    /** Signs the seed user in as the app does outside the login screen; [paid] pays company 1004 at the stand-in. */
    fun signIn(paid: Boolean = true): AppDriver {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val prefs = app.setup.PreferencesHelper(context)
        val appInfo = app.auth2.AppInfo(context)
        val gson = com.google.gson.GsonBuilder()
            .registerTypeAdapter(java.util.Date::class.java, org.evrania.android.data.remote.typeadapters.DateAdapter()).create()
        val api = app.injection.AppApiModule()
            .provideApiService(app.auth2.EndpointSettings(context, appInfo), appInfo, gson, context)
        kotlinx.coroutines.runBlocking {
            app.auth2.AuthProvider(
                prefs, app.chat3.DatabaseManager(context), pin.Session(context, prefs),
                fingerprint.FingerprintAuthenticator(context, prefs), api, hashing.Md5Hasher(), hashing.Metrics()
            ).authenticate("user@example.com", "secret1")
        }
        prefs.setOnboardingShown(true)
        if (paid) operator("companies/1004/payment?paid=true&days=30")
        return this
    }

    fun operator(path: String) {
        val c = java.net.URL(backend.baseUrl() + "operator/" + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        check(c.responseCode == 200) { "operator/$path: ${c.responseCode}" }
    }

    /** Starts the app signed in and opens the bottom tab titled [title] as a user would. */
    fun openTab(title: Int): Fragment {
        start()
        waitUntil { top() is app.main.MainScreenKey && views<com.google.android.material.bottomnavigation.BottomNavigationView>().isNotEmpty() }
        val bar = views<com.google.android.material.bottomnavigation.BottomNavigationView>().single()
        val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.single { it.title == string(title) }
        bar.selectedItemId = item.itemId
        idle()
        return fragment()!!.childFragmentManager.findFragmentById(app.resources.ViewIds.tabsContainer)!!
    }

    inline fun <reified T : View> views(): List<T> = allViews(activity.window.decorView).filterIsInstance<T>()

    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    /** The texts of the views shown now. */
    fun viewTexts(): List<String> = views<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }

    fun showsView(text: String) = viewTexts().any { it.contains(text) }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** Scrolls [list] to the row at [position] and taps it. */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** GET [path] of the stand-in's REST API with the signed-in user's token. */
    fun api(path: String): String = java.net.URL(backend.baseUrl() + path).openConnection().run {
        setRequestProperty("Authorization", "Bearer " + app.setup.PreferencesHelper(activity).getAccessToken())
        getInputStream().reader().readText()
    }

    /** Pulls [layout] down as a user would to refresh. */
    fun pullToRefresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        val listener = layout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }
}
