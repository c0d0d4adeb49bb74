/*
 * Request body carrying message text under the JSON key Text.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

data class SendMessageParams(
        @SerializedName("Text") val text: String
)
