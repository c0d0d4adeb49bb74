/*
 * Connects TaskHubConnection to the local Backend and checks that a message the operator posts to
 * a task arrives on newMessageSubject. The server address is set as a system property before
 * EndpointSettings is built; the test then authenticates, reads the first topic's Id over OkHttp
 * with the access token, and connects the hub. It keeps posting until a value arrives or fifteen
 * seconds pass, so a post made before the hub listens cannot fail the test; @After clears the
 * property and stops the backend.
 */
package tasks

import android.app.Application
import app.auth2.AppInfo
import app.auth2.EndpointSettings
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testing.newAuthProvider

/** The task hub: an answer the accountant posts on the stand-in reaches the app without a refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskHubConnectionTest {

    private val backend = Backend().start(0)
    private val http = OkHttpClient()

    @After
    fun stop() {
        System.clearProperty("evrania.server")
        backend.stop()
    }

    @Test
    fun operatorAnswerArrivesAsNewTopicMessage() {
        System.setProperty("evrania.server", backend.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val endpoints = EndpointSettings(context, AppInfo(context))
        val authProvider = newAuthProvider()
        runBlocking { authProvider.authenticate("user@example.com", "secret1") }
        // The access token goes into the Authorization header as it is.
        val topics = http.newCall(Request.Builder().url(endpoints.restApiEndpoint + "Outsource/Main/api/public/v1/topics")
            .header("Authorization", authProvider.getAccessToken()).build()).execute().body!!.string()
        // Reads data[0].Id from the topics reply; that task is where the message is posted.
        val taskId = JsonParser.parseString(topics).asJsonObject["data"].asJsonArray[0].asJsonObject["Id"].asString

        val hub = TaskHubConnection(authProvider, endpoints)
        // The subject is subscribed before connect, so any message emitted after connecting is
        // caught.
        val received = hub.newMessageSubject.test()
        hub.connect()
        val deadline = System.currentTimeMillis() + 15_000
        while (received.values().isEmpty() && System.currentTimeMillis() < deadline) {
            http.newCall(Request.Builder().url(backend.baseUrl() + "operator/tasks/$taskId/messages")
                .post("""{"Text":"Документы получены"}""".toRequestBody("application/json".toMediaType())).build())
                .execute().close()
            // awaitCount waits up to its default timeout for one value; if none came, the loop
            // posts again until the deadline.
            received.awaitCount(1)
        }
        // Ends the connection before the checks.
        hub.stop()

        val message: TaskMessageWithTaskId = received.values().first()
        // The message must carry the task's id and exactly the posted text.
        assertEquals(taskId, message.taskId)
        assertEquals("Документы получены", message.message!!.text)
    }
}
