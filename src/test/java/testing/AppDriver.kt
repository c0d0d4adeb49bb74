package testing

import android.content.Intent
import android.os.Looper
import app.auth2.AppInfo
import app.auth2.AuthProvider
import app.auth2.EndpointSettings
import app.chat3.DatabaseManager
import app.di.DaggerAppComponent
import app.injection.AppModule
import app.injection.AppApiModule
import app.injection.NetworkModule
import app.setup.PreferencesHelper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.zhuinden.simplestack.navigator.Navigator
import fingerprint.FingerprintAuthenticator
import hashing.Md5Hasher
import hashing.Metrics
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import navigation.BaseNavigationKey
import org.evrania.android.EvraNiaApplication
import org.evrania.android.data.remote.typeadapters.DateAdapter
import org.evrania.android.presentation.ui.AppActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import pin.Session
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** An AuthProvider over the app's own preferences, database and OAuth client, as the component builds one. */
fun newAuthProvider(): AuthProvider {
    val context = RuntimeEnvironment.getApplication()
    val preferences = PreferencesHelper(context)
    val appInfo = AppInfo(context)
    val gson = NetworkModule().provideGson(DateAdapter())
    return AuthProvider(
        preferences, DatabaseManager(context), Session(context, preferences), FingerprintAuthenticator(context, preferences),
        AppApiModule().provideApiService(EndpointSettings(context, appInfo), appInfo, gson, context), Md5Hasher(), Metrics()
    )
}

/**
 * Runs the app under Robolectric as a user would: the stand-in of the backend on a free port, AppActivity started
 * from its launcher, the clock moved by hand (the login screen's progress button animates for ever), Compose nodes
 * found by their text and used through their semantics actions.
 */
class AppDriver {
    val backend: Backend = Backend().start(0).also { System.setProperty("evrania.server", it.baseUrl()) }
    lateinit var activity: AppActivity
    fun start(): AppDriver = start(null)

    fun stop() {
        // Closing the activity ends the endless animations before Robolectric empties the looper.
        if (::controller.isInitialized) controller.pause().stop().destroy().also { idle() }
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

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // The activity's window, then the windows of the dialogs shown over it (Compose dialogs have their own). A root
        // whose size is fixed lays out a change on its next draw, which Robolectric doesn't make: done here, as Compose's
        // test rule does.
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap(::composeViews).forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.rootSemanticsNode) }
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

    // The application built its component (and the OAuth client in it) before the stand-in's address was set.
    init { newComponent() }

    private fun newComponent() {
        val application = RuntimeEnvironment.getApplication() as EvraNiaApplication
        application.applicationComponent = DaggerAppComponent.builder().appModule(AppModule(application)).build()
    }

    lateinit var controller: ActivityController<AppActivity>

    /** Starts AppActivity from [intent] (a notification's, say), keeping its controller for the lifecycle. */
    fun start(intent: Intent?): AppDriver {
        ShadowChoreographer.setPaused(true)
        resetComposeDispatcher()
        controller = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
        activity = controller.get()
        return this
    }

    lateinit var auth: AuthProvider

    /** Signs the seed user in through the app's own AuthProvider (the state the login screen leaves). */
    fun signIn(): AuthProvider {
        val auth = newAuthProvider()
        runBlocking { auth.authenticate("user@example.com", "secret1") }
        this.auth = auth
        return auth
    }

    /**
     * Compose's main-thread dispatcher outlives a test; a dispatch it had posted when the last test ended is dropped
     * with that test's looper queue, and its "scheduled" flags then stop every later composition.
     */
    private fun resetComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    /** Signs in, marks onboarding shown and, if [paid], pays company 1004 at the stand-in: how a user reaches the tabs. */
    fun signInToTabs(paid: Boolean = true): AppDriver {
        signIn().setOnboardingShown(true)
        if (paid) operator("companies/1004/payment?paid=true&days=30")
        return this
    }

    /** Calls an operator endpoint of the stand-in (no token). */
    fun operator(path: String, json: String = "{}"): String = okhttp3.OkHttpClient().newCall(
        okhttp3.Request.Builder().url(backend.baseUrl() + "operator/" + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }

    /** Starts the app signed in and opens the bottom tab titled [title] as a user would. */
    fun openTab(title: Int): Fragment {
        start()
        return selectTab(title)
    }

    /** Picks a tab of the main screen once its bar shows (the main screen hides it while it loads the companies). */
    fun selectTab(title: Int): Fragment {
        waitUntil { top() is app.main.MainScreenKey && views<com.google.android.material.bottomnavigation.BottomNavigationView>().any { it.isShown } }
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
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** GET [path] of the stand-in's REST API with the signed-in user's token. */
    fun api(path: String): String = java.net.URL(backend.baseUrl() + path).openConnection().run {
        setRequestProperty("Authorization", "Bearer " + app.setup.PreferencesHelper(RuntimeEnvironment.getApplication()).getAccessToken())
        getInputStream().reader().readText()
    }

    /** Pulls [layout] down as a user would to refresh. */
    fun pullToRefresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        val listener = layout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /** Logs the seed user in through the login screen, up to the PIN setup that follows it. */
    fun logInToPinSetup() {
        start()
        waitUntil { top() is app.login.LoginKey && shows(string(app.R.string.text_email)) }
        idle(300)
        type(string(app.R.string.text_email), "user@example.com")
        type(string(app.R.string.text_password), "secret1")
        clickUntitled()
        waitUntil { top() is app.pin.PinKey && shows("5") }
        idle(300)
    }

    /** Types [digits] on the PIN keypad. */
    fun pressPin(digits: String) = digits.forEach { click(it.toString()); idle(100) }

    /** Ends the activity and builds a new app component: the app as a new process finds it (same files and database). */
    fun relaunch() {
        controller.pause().stop().destroy()
        idle()
        newComponent()
    }

    /** Taps [attach] on [host], chooses documents in the picker sheet and picks [files] in the system picker. */
    fun pickDocuments(host: Fragment, attach: View, vararg files: java.io.File) =
        pickDocuments(host, attach, *files.map { android.net.Uri.fromFile(it) }.toTypedArray())

    fun pickDocuments(host: Fragment, attach: View, vararg files: android.net.Uri) {
        shadowOf(activity.application).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"
        )
        attach.performClick()
        idle()
        val sheet = host.parentFragmentManager.findFragmentByTag("FilePickerBottomDialog")!!
        org.evrania.android.databinding.ViewFileSourceChooseBinding.bind(sheet.requireView()).secondButton.performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val result = Intent().apply { clipData = android.content.ClipData.newRawUri(null, files[0]) }
        files.drop(1).forEach { result.clipData!!.addItem(android.content.ClipData.Item(it)) }
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, result)
        idle()
    }
}
