/*
 * Pairs a numeric error code with an optional description text.
 */
package org.evrania.android.data.remote.apierrors

data class ApiError(
        val code: Int,
        val errorDescription: String?
)
{
    companion object
    {
        const val DEFAULT_ERROR_CODE = 9998
        // Must be assigned before its first read, or Kotlin throws.
        lateinit var requestCommonErrorDescription: String
    }
}
