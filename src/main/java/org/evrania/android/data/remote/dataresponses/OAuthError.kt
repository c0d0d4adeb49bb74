/*
 * Reads the "error" and "error_description" JSON keys into two strings declared non-null.
 */
package org.evrania.android.data.remote.dataresponses

import com.google.gson.annotations.SerializedName

data class OAuthError (
        @SerializedName("error")
        val error: String,
        @SerializedName("error_description")
        val errorDescription: String
)
