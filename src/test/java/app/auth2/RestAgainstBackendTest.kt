/*
 * Builds the main REST API as NetworkModule does: an OkHttp client carrying TokenAuthenticator and
 * the auth provider. It drives the repositories against a local backend. Each test first logs in
 * and stores a company id in preferences. The tests cover a token refreshed when it has expired
 * before a call, a refresh after a 401, task pages followed to the end, and an upload that then
 * shows in the document list.
 */
package app.auth2

import android.app.Application
import android.os.Looper
import app.attachments2.FileTypeHelper
import app.auth.TokenAuthenticator
import app.injection.NetworkModule
import app.setup.PreferencesHelper
import app.upload.FileUploader
import app.upload.UploadStatus
import app.upload.UploadingFile
import java.io.File
import kotlinx.coroutines.runBlocking
import org.evrania.android.data.remote.typeadapters.DateAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testing.newAuthProvider

/** The REST client as the component wires it (token interceptor, authenticator), through the repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestAgainstBackendTest {

    /**
     * Field initializers run in order, so the server URL is in the system property before the
     * endpoints and the auth provider are created.
     */
    private val backend = Backend().start(0).also { System.setProperty("evrania.server", it.baseUrl()) }
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesHelper(context)
    private val appInfo = AppInfo(context)
    private val endpoints = EndpointSettings(context, appInfo)
    private val network = NetworkModule()
    private val gson = network.provideGson(DateAdapter())
    private val auth = newAuthProvider()
    /**
     * auth goes into TokenAuthenticator and also straight into the client, which gives the two
     * refresh paths the tests below exercise.
     */
    private val api = network.provideMainApi(
        endpoints, gson, network.provideOkHttpClient(context, preferences, appInfo, TokenAuthenticator(auth, context), auth)
    )
    private val fileTypes = FileTypeHelper(context)

    @Before
    fun login() = runBlocking {
        auth.authenticate("user@example.com", "secret1")
        preferences.setCompanyId(1004)
    }

    @After
    fun stop() {
        System.clearProperty("evrania.server")
        backend.stop()
    }

    @Test
    fun anExpiredTokenIsRefreshedBeforeTheCall() = runBlocking {
        // A one-second TTL makes this login's token short-lived. The TTL then goes back to an hour
        // so the refreshed token stays valid, and the 1.1 s sleep passes the first token's expiry.
        backend.setTokenTtl(1)
        auth.authenticate("user@example.com", "secret1")
        val expired = preferences.getAccessToken()
        backend.setTokenTtl(3600)
        Thread.sleep(1100)

        assertTrue(FilesRepository(api).fetchDocuments(0, 10).blockingGet().isNotEmpty())
        // A non-empty result shows the call succeeded, and a different stored token shows it was
        // refreshed first.
        assertNotEquals(expired, preferences.getAccessToken())
    }

    @Test
    fun a401RefreshesOnceAndRetries() {
        val old = preferences.getAccessToken()
        // The server invalidates the tokens it issued, so the first call gets a 401 and the
        // authenticator must refresh and retry.
        backend.expireAccessTokens()

        assertTrue(FilesRepository(api).fetchDocuments(0, 10).blockingGet().isNotEmpty())
        assertNotEquals(old, preferences.getAccessToken())
    }

    @Test
    fun tasksArePagedToTheEnd() {
        val tasks = TaskRepository(api, fileTypes)
        val ids = mutableListOf<String>()
        // A null date and id ask for the first page. Each later request passes the previous page's
        // nextPageInfo, and the loop stops when that is null.
        var page = tasks.getTasks(null, null).blockingGet()
        while (true) {
            ids += page.data!!.map { it.id }
            val next = page.nextPageInfo ?: break
            page = tasks.getTasks(next.sinceDate, next.sinceId).blockingGet()
        }

        // The list and its set have the same size, so no page boundary repeated a task.
        assertEquals(34, ids.size)
        assertEquals(34, ids.toSet().size)
    }

    @Test
    fun anUploadedFileIsListed() {
        val file = File(context.cacheDir, "act.pdf").apply { writeText("%PDF-1.4 act") }
        val uploader = FileUploader(api, fileTypes, context)
        val states = mutableListOf<UploadingFile>()
        // Every status update is recorded; the loop below waits for the first one that is not
        // PROGRESS.
        uploader.uploadSubject.subscribe { states += it }

        uploader.upload(file, null, null)
        val deadline = System.currentTimeMillis() + 10_000
        while (states.none { it.status != UploadStatus.PROGRESS } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Idling the main looper delivers the work posted to it, which Robolectric otherwise
            // holds back.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The last state must be COMPLETE, and the document list must then contain the uploaded
        // file's name.
        assertEquals(UploadStatus.COMPLETE, states.last().status)
        assertTrue(FilesRepository(api).fetchDocuments(0, 50).blockingGet().any { it.fileName == "act.pdf" })
    }
}
