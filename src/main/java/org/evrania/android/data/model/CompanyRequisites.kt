/*
 * Gson model of a company's requisites that maps capitalized JSON keys to nullable properties, so
 * a missing key leaves its property null; the director is a nested Director.
 */
package org.evrania.android.data.model

import com.google.gson.annotations.SerializedName

data class CompanyRequisites(
    @SerializedName("Opf") var opf: Int?,
    @SerializedName("Name") var name: String?,
    @SerializedName("LegalAddress") var legalAddress: String?,
    @SerializedName("Inn") var inn: String?,
    @SerializedName("Ogrn") var ogrn: String?,
    @SerializedName("Kpp") var kpp: String?,
    @SerializedName("Okpo") var okpo: String?,
    @SerializedName("Phone") var phone: String?,
    @SerializedName("Director") var director: Director?
)
