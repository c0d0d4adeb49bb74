/*
 * Retrofit calls to the OAuth server for the authorization-code login. login trades credentials
 * for a code, and getToken trades that code plus the PKCE code verifier for tokens. The refresh,
 * revocation and password-restore calls complete the set. Every call is a suspend function except
 * refreshTokenCall, which returns a Call for synchronous execution.
 */
package app.auth

import org.evrania.android.data.remote.dataresponses.LoginCodeResponse
import org.evrania.android.data.remote.dataresponses.LoginParams
import org.evrania.android.data.remote.dataresponses.TokenResponse
import org.evrania.android.data.remote.requestparams.RestorePasswordParams
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The OAuth server (base: EndpointSettings.getOauthEndpoint()): login code, tokens, password restore. */
interface AppApi {

    @POST("api/login")
    suspend fun login(@Body params: LoginParams): LoginCodeResponse

    @FormUrlEncoded
    @POST("connect/token")
    suspend fun getToken(
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): TokenResponse

    @FormUrlEncoded
    @POST("connect/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): TokenResponse

    /**
     * This variant has no default grant_type, so callers pass it; AuthProvider.refresh wraps the
     * Call so that the returned tokens are kept.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun refreshTokenCall(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): Call<TokenResponse>

    @POST("api/password/restore")
    suspend fun restorePassword(@Body params: RestorePasswordParams)

    @FormUrlEncoded
    @POST("connect/revocation")
    suspend fun logout(@Field("token") token: String)
}
