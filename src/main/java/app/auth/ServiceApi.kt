/*
 * Retrofit calls of the registration flow on the public server: sending and checking an SMS code,
 * requesting a registration code, and registering.
 */
package app.auth

import io.reactivex.rxjava3.core.Single
import org.evrania.android.data.model.registration.RegistrationCode
import org.evrania.android.data.model.registration.RequestSuccess
import org.evrania.android.data.remote.dataresponses.WebResponse
import org.evrania.android.data.remote.requestparams.CheckSmsCodeParams
import org.evrania.android.data.remote.requestparams.RegistrationParams
import org.evrania.android.data.remote.requestparams.SendSmsCodeParams
import retrofit2.http.Body
import retrofit2.http.POST

/** The public API of registration (base: EndpointSettings.getPublicEndpoint()); no token needed. */
interface ServiceApi {

    @POST("Home/api/registration/sendSmsCode")
    suspend fun sendSmsCode(@Body params: SendSmsCodeParams): WebResponse<RequestSuccess>

    /**
     * Unlike its siblings, this call is not a suspend function and returns an RxJava Single.
     */
    @POST("Home/api/registration/checkSmsCode")
    fun checkSmsCode(@Body params: CheckSmsCodeParams): Single<WebResponse<RequestSuccess>>

    @POST("Home/api/registration/requestCode")
    suspend fun requestRegistrationCode(@Body params: RegistrationParams): WebResponse<RequestSuccess>

    /**
     * It takes the same RegistrationParams as requestRegistrationCode, but the response carries a
     * RegistrationCode instead of RequestSuccess.
     */
    @POST("Home/api/registration/register")
    suspend fun register(@Body params: RegistrationParams): WebResponse<RegistrationCode>
}
