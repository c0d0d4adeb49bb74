package org.evrania.android.data.remote.dataresponses

import bb.c_2

/**
 * The generated toString lists every property, so printing this object prints the password.
 */
data class LoginParams(
        @c_2("Login")
        val login: String,
        @c_2("Password")
        val password: String
)
