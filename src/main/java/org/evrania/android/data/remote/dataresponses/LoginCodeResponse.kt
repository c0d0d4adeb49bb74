package org.evrania.android.data.remote.dataresponses

import bb.c_2

/**
 * Kept as text rather than Int, unlike the numeric codes in the error classes.
 */
data class LoginCodeResponse(
        @c_2("Code")
        val code: String
)
