/*
 * Holds an auth error code plus the Gson-mapped "error" and "error_description" texts; the code
 * field is mapped under its own name.
 */
package org.evrania.android.data.remote.apierrors

import com.google.gson.annotations.SerializedName

data class AuthApiError(
        val code: Int,
        @SerializedName("error")
        val error: String?,
        @SerializedName("error_description")
        val errorDescription: String?
)
{
    companion object
    {
        const val DEFAULT_ERROR_CODE = 9999
        // Both shared texts must be set before their first read, or Kotlin throws.
        lateinit var requestCommonError: String
        lateinit var requestCommonErrorDescription: String
    }
}
