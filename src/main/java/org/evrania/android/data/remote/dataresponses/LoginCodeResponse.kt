/*
 * Wraps the single "Code" string read from a JSON body.
 */
package org.evrania.android.data.remote.dataresponses

import com.google.gson.annotations.SerializedName

data class LoginCodeResponse(
        @SerializedName("Code")
        val code: String
)
