package app.auth2

import app.auth.AppApi
import app.auth.ServiceApi
import app.setup.PreferencesHelper
import hashing.Metrics
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evrania.android.data.model.registration.RequestSuccess
import org.evrania.android.data.remote.dataresponses.TokenResponse
import org.evrania.android.data.remote.dataresponses.WebResponse
import org.evrania.android.data.remote.requestparams.CheckSmsCodeParams
import org.evrania.android.data.remote.requestparams.RegistrationParams
import org.evrania.android.data.remote.requestparams.SendSmsCodeParams

/**
 * Registration and token exchange share one code verifier: its hash goes with the registration
 * request, and the raw value goes with the token request.
 */
class AuthRepository(
    private val apiService: ServiceApi,
    private val codeVerifierDelegate: Metrics,
    private val authorizationApiService: AppApi,
    private val preferencesHelper: PreferencesHelper
) {

    fun checkSmsCode(phone: String, code: Int): Single<RequestSuccess> =
        apiService.checkSmsCode(CheckSmsCodeParams(phone, code))
            .map(::mapToRequestSuccess)

    suspend fun registerAndLogin(
        phone: String,
        password: String,
        termsAgreement: Boolean,
        promocode: String,
        referrer: String,
        subscribeToEmail: Boolean?,
        subscribeToSms: Boolean?,
        subscribeToNotify: Boolean?,
        subscribeToRobocall: Boolean?,
        subscribeToMailing: Boolean?,
        authSource: String = "Outsource"
    ): TokenResponse {
        // Created once per call, so the hash sent at registration and the verifier passed to
        // getToken always match.
        val codeVerifier = codeVerifierDelegate.createCodeVerifier()
        // An empty promocode or referrer is sent as null rather than as an empty string.
        return withContext(Dispatchers.IO) {
            // Notification preferences are only sent when a promocode is given
            val registrationParams = RegistrationParams(
                phone,
                codeVerifierDelegate.hash(codeVerifier),
                authSource,
                password,
                termsAgreement,
                emailNotifications = if(promocode.isEmpty()) null else subscribeToEmail,
                smsNotifications = if(promocode.isEmpty()) null else subscribeToSms,
                pushNotifications = if(promocode.isEmpty()) null else subscribeToNotify,
                callNotifications = if(promocode.isEmpty()) null else subscribeToRobocall,
                marketingNotifications = if(promocode.isEmpty()) null else subscribeToMailing,
                promocode = promocode.takeIf { it.isNotEmpty() },
                referrer = referrer.takeIf { it.isNotEmpty() }
            )
            val registrationCode = apiService.register(registrationParams).data?.code ?: ""
            // The token is saved only after getToken returns; if it throws, nothing is stored.
            authorizationApiService.getToken(registrationCode, codeVerifier)
                .also(preferencesHelper::saveToken)
        }
    }

    /**
     * Only the verifier's hash is sent here; the verifier itself is neither returned nor stored.
     */
    suspend fun requestRegistrationCode(
        phone: String,
        authSource: String = "Outsource"
    ) = codeVerifierDelegate.createCodeVerifier().let { codeVerifier ->
        withContext(Dispatchers.IO) {
            val params = RegistrationParams(
                phone,
                codeVerifierDelegate.hash(codeVerifier),
                authSource
            )
            apiService.requestRegistrationCode(params).data
        }
    }

    suspend fun sendSmsCode(
        phone: String
    ) = withContext(Dispatchers.IO) {
        apiService.sendSmsCode(SendSmsCodeParams(phone)).data
    }

    fun setLoggedIn(value: Boolean) {
        preferencesHelper.setLoggedIn(value)
    }

    val isLoggedIn: Boolean
        get() = preferencesHelper.isLoggedIn

    /**
     * Throws ClassCastException when data is not a RequestSuccess, which fails the Single from
     * checkSmsCode.
     */
    private fun mapToRequestSuccess(webResponse: WebResponse): RequestSuccess {
        return webResponse.data as RequestSuccess
    }
}
