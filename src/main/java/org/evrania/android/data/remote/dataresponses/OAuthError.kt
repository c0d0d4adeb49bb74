package org.evrania.android.data.remote.dataresponses

import bb.c_2

/**
 * Both fields are non-null, unlike the nullable pair in AuthApiError.
 */
data class OAuthError (
        @c_2("error")
        val error: String,
        @c_2("error_description")
        val errorDescription: String
)
