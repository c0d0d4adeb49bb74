package org.evrania.android.data.model

import serialization.JsonName
import java.io.Serializable
import java.util.Date

/**
 * Serializable so a report can be passed whole; every field except id is nullable.
 */
data class Report(

    @JsonName("Id")
    val id: Int,

    @JsonName("Title")
    val title: String?,

    @JsonName("StartDate")
    val startDate: Date?,

    @JsonName("EndDate")
    val endDate: Date?,

    @JsonName("Status")
    val status: Int?,

    @JsonName("Year")
    val year: Int?,

    @JsonName("PeriodNumber")
    val periodNumber: Int?,

    @JsonName("PeriodType")
    val periodType: String?,

    @JsonName("Url")
    val url: String?

) : Serializable {

    /**
     * Known values for status; status is a nullable Int, so it may be null or hold other codes.
     */
    companion object {
        const val STATUS_INCOMPLETE = 1
        const val STATUS_COMPLETE = 100
    }

}
