/*
 * Request body wrapping a push token under the JSON key Token.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

data class RegisterPushTokenParams(
        @SerializedName("Token") val pushToken: String
)
