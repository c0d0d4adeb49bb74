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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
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

    lateinit var auth: app.auth2.AuthProvider

    /** Signs the seed user in as the app does outside the login screen (onboarding seen, no PIN): the intro routes to main. */
    fun signIn(): AppDriver = apply {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val preferences = app.setup.PreferencesHelper(context)
        val appInfo = app.auth2.AppInfo(context)
        val gson = com.google.gson.GsonBuilder()
            .registerTypeAdapter(java.util.Date::class.java, org.evrania.android.data.remote.typeadapters.DateAdapter()).create()
        val api = app.injection.AppApiModule().provideApiService(app.auth2.EndpointSettings(context, appInfo), appInfo, gson, context)
        auth = app.auth2.AuthProvider(
            preferences, app.chat3.DatabaseManager(context), pin.Session(context, preferences),
            fingerprint.FingerprintAuthenticator(context, preferences), api, hashing.Md5Hasher(), hashing.Metrics()
        )
        kotlinx.coroutines.runBlocking { auth.authenticate("user@example.com", "secret1") }
        auth.setOnboardingShown(true)
    }

    /** Calls an operator endpoint of the stand-in (no token). */
    fun operator(path: String, json: String = "{}"): String = okhttp3.OkHttpClient().newCall(
        okhttp3.Request.Builder().url(backend.baseUrl() + "operator/" + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }
}
