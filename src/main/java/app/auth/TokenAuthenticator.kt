/*
 * OkHttp Authenticator that, on an auth challenge, refreshes the token and retries the request
 * with the new Authorization header. synchronized plus runBlocking serialize the calls and wait
 * for the suspending refresh to finish before returning. retryCount, compared with a snapshot
 * taken before locking, lets a waiting request skip refreshing when another request already did
 * it. A 400 "invalid_grant" refresh failure sets sessionExpired, which makes every later call
 * return null, and schedules an app restart. Any other failure returns null, so OkHttp gives up on
 * that request.
 */
package app.auth

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.auth2.AuthProvider
import app.extensions.ApiErrorMapperKt
import app.extensions.IntentExtKt
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.evrania.android.presentation.ui.AppActivity
import retrofit2.HttpException

class TokenAuthenticator(
    private val authProvider: AuthProvider,
    private val appContext: Context
) : Authenticator {

    /**
     * Counts successful refreshes and is never reset.
     */
    private var retryCount = 0

    // флаг критической ошибки авторизации. Когда он поднят, больше ничего не вызываем
    private var sessionExpired = false

    override fun authenticate(route: Route?, response: Response): Request? {
        // The snapshot is taken outside the lock. For example, with retryCount at 3, two requests
        // both snapshot 4. The first refreshes and sets retryCount to 4, and the second then sees
        // 4 > 4 as false and reuses the new token.
        val responseCount = retryCount + 1
        val request: Request? = synchronized(this) {
            runBlocking {
                if (sessionExpired) return@runBlocking null

                // токен обновляем только если его ещё не обновил другой запрос
                if (responseCount > retryCount) {
                    try {
                        // Only whether this throws matters here, because the header below is read
                        // from authProvider.getAccessToken().
                        authProvider.getAuthApi().refreshToken().let {
                            retryCount = responseCount
                        }
                    } catch (e: Throwable) {
                        // Non-400 errors and other 400 errors return null without setting
                        // sessionExpired, so later challenges try refreshing again.
                        if (e is HttpException && e.code() == 400) {
                            if (ApiErrorMapperKt.toAuthApiError(e).error == "invalid_grant") {
                                try {
                                    authProvider.refreshSession()
                                    // The session is marked expired and a restart is scheduled
                                    // even when refreshSession succeeds.
                                    sessionExpired = true
                                    postRestart()
                                    return@runBlocking null
                                } catch (e: Throwable) {
                                    authProvider.clearTokens(false)
                                    sessionExpired = true
                                    postRestart()
                                    return@runBlocking null
                                }
                            }
                        }
                        return@runBlocking null
                    }
                }

                // header() replaces any existing Authorization value instead of adding a second
                // one.
                response.request.newBuilder()
                    .header("Authorization", authProvider.getAccessToken())
                    .build()
            }
        }

        return request
    }

    /**
     * Returns true if any process the system reports has IMPORTANCE_FOREGROUND.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    /** в postRestart мы перезапускаем приложение: открываем AppActivity, если приложение на переднем плане,
     * и завершаем процесс
     */
    private fun postRestart() {
        // Posting to the main looper lets authenticate return null at once. System.exit then ends
        // the process whether or not an activity was started.
        Handler(Looper.getMainLooper()).post {
            if (isAppInForeground(appContext)) {
                val intent = AppActivity
                    .companion.createIntent(appContext)
                IntentExtKt.withNewClearTask(intent)
                appContext.startActivity(intent)
            }
            System.exit(0)
        }
    }

    companion object
}
