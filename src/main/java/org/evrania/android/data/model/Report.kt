/*
 * A report record that Gson reads from JSON with capitalized keys. Every field except id is
 * nullable, so a missing key leaves null, and Serializable lets Java serialization write it.
 */
package org.evrania.android.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Report(

    @SerializedName("Id")
    val id: Int,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("StartDate")
    val startDate: Date?,

    @SerializedName("EndDate")
    val endDate: Date?,

    @SerializedName("Status")
    val status: Int?,

    @SerializedName("Year")
    val year: Int?,

    @SerializedName("PeriodNumber")
    val periodNumber: Int?,

    @SerializedName("PeriodType")
    val periodType: String?,

    @SerializedName("Url")
    val url: String?

) : Serializable {

    companion object {
        /**
         * Named status codes; status stays a plain Int, so other values pass through unchecked.
         */
        const val STATUS_INCOMPLETE = 1
        const val STATUS_COMPLETE = 100
    }

}
