/*
 * Wraps the registration and login endpoints: SMS code checks return an Rx Single, while
 * registration, registration-code requests and SMS sending are suspend calls on the IO dispatcher.
 * Registration creates a code verifier and sends its hash with the user's data. It then exchanges
 * the returned code and the raw verifier for a token, which is stored in preferences before it is
 * returned. The logged-in flag is read and written straight through the same preferences helper.
 */
package app.auth2

import app.auth.AppApi
import app.auth.ServiceApi
import app.setup.PreferencesHelper
import hashing.Metrics
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evrania.android.data.model.registration.RequestSuccess
import org.evrania.android.data.remote.dataresponses.TokenResponse
import org.evrania.android.data.remote.dataresponses.WebResponse
import org.evrania.android.data.remote.requestparams.CheckSmsCodeParams
import org.evrania.android.data.remote.requestparams.RegistrationParams
import org.evrania.android.data.remote.requestparams.SendSmsCodeParams

class AuthRepository(
    private val apiService: ServiceApi,
    private val codeVerifierDelegate: Metrics,
    private val authorizationApiService: AppApi,
    private val preferencesHelper: PreferencesHelper
) {

    /**
     * The response's data is cast to RequestSuccess, so any other payload fails the Single with
     * the cast error instead of emitting a value.
     */
    fun checkSmsCode(phone: String, code: Int): Single<RequestSuccess> =
        apiService.checkSmsCode(CheckSmsCodeParams(phone, code))
            .map(::mapToRequestSuccess)

    suspend fun registerAndLogin(
        phone: String,
        name: String,
        selfEmployed: Boolean,
        inn: String,
        address: String,
        isOoo: Boolean?,
        isUsn: Boolean?,
        isEnvd: Boolean?,
        isOsno: Boolean?,
        isPsn: Boolean?,
        authSource: String = "Outsource"
    ): TokenResponse {
        // The verifier is created once and used twice: its hash goes into the registration request
        // and the raw value goes to getToken, so both calls must use this same instance.
        val codeVerifier = codeVerifierDelegate.createCodeVerifier()
        return withContext(Dispatchers.IO) {
            // Form fields are passed under other names: address fills email, selfEmployed fills
            // isNoCompany, isPsn fills isPatent and name fills fio.
            val registrationParams = RegistrationParams(
                phone,
                codeVerifierDelegate.hash(codeVerifier),
                authSource,
                email = address,
                isNoCompany = selfEmployed,
                isOoo = isOoo,
                isUsn = isUsn,
                isEnvd = isEnvd,
                isOsno = isOsno,
                isPatent = isPsn,
                inn = inn,
                fio = name
            )
            val registrationCode = apiService.register(registrationParams).data?.code ?: ""
            // The token is saved through the preferences helper before it is returned, so it is
            // already stored when this suspend call resumes.
            authorizationApiService.getToken(registrationCode, codeVerifier)
                .also(preferencesHelper::saveToken)
        }
    }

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

    private fun mapToRequestSuccess(webResponse: WebResponse<*>): RequestSuccess {
        return webResponse.data as RequestSuccess
    }
}
