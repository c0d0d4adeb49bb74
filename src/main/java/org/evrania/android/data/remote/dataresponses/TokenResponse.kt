/*
 * Holds a token grant read from snake_case JSON keys: the access and refresh tokens, the token
 * type and the lifetime.
 */
package org.evrania.android.data.remote.dataresponses

import com.google.gson.annotations.SerializedName

data class TokenResponse(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("token_type")
        val tokenType: String,
        @SerializedName("expires_in")
        val expiresInSec: Long,
        @SerializedName("refresh_token")
        val refreshToken: String
)
