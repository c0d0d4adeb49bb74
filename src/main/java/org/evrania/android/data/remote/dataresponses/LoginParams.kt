/*
 * Holds a login and password pair, which Gson writes under the capitalized "Login" and "Password"
 * keys.
 */
package org.evrania.android.data.remote.dataresponses

import com.google.gson.annotations.SerializedName

data class LoginParams(
        @SerializedName("Login")
        val login: String,
        @SerializedName("Password")
        val password: String
)
