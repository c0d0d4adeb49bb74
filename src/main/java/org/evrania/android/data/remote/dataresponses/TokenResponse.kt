package org.evrania.android.data.remote.dataresponses

import bb.c_2

/**
 * expiresInSec is a lifetime in seconds, not a clock time, so the expiry moment must be computed
 * when the response arrives.
 */
data class TokenResponse(
        @c_2("access_token")
        val accessToken: String,
        @c_2("token_type")
        val tokenType: String,
        @c_2("expires_in")
        val expiresInSec: Long,
        @c_2("refresh_token")
        val refreshToken: String
)
