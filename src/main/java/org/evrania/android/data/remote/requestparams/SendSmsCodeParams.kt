/*
 * Request body carrying a phone number under the JSON key Phone.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

data class SendSmsCodeParams(
        @SerializedName("Phone") val phone: String
)
