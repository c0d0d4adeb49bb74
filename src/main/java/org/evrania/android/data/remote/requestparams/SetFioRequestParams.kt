/*
 * Request body for Fio; a null fio is omitted under Gson's default settings.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

data class SetFioRequestParams(
        @SerializedName("Fio") val fio: String?
)
