/*
 * Request body carrying the email under the JSON key Email.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

data class RestorePasswordParams(
        @SerializedName("Email")
        val email: String
)
