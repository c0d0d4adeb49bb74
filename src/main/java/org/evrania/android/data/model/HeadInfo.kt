/*
 * Gson model holding only the nullable SourceFirmId value.
 */
package org.evrania.android.data.model

import com.google.gson.annotations.SerializedName

data class HeadInfo(
    @SerializedName("SourceFirmId") val sourceFirmId: Int?
)
