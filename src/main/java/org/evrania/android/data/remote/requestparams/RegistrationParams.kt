/*
 * Registration request body in which only phone and code challenge are required and every other
 * field has a default. The fields are var, so callers can fill the optional ones after
 * construction.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

/**
 * The optional Boolean and String fields default to null, and Gson's default settings leave null
 * fields out of the JSON.
 */
data class RegistrationParams(
        @SerializedName("Phone")
        var phone: String,

        @SerializedName("CodeChallenge")
        var codeChallenge: String,

        @SerializedName("Product")
        var product: String = DEFAULT_PRODUCT,

        @SerializedName("Email")
        var email: String? = null,

        @SerializedName("IsNoCompany")
        var isNoCompany: Boolean? = null,

        @SerializedName("IsOoo")
        var isOoo: Boolean? = null,

        @SerializedName("IsUsn")
        var isUsn: Boolean? = null,

        @SerializedName("IsEnvd")
        var isEnvd: Boolean? = null,

        @SerializedName("IsOsno")
        var isOsno: Boolean? = null,

        @SerializedName("IsPatent")
        var isPatent: Boolean? = null,

        @SerializedName("Inn")
        var inn: String? = null,

        @SerializedName("Fio")
        var fio: String? = null
) {
    companion object {
        /**
         * Product value sent when the caller passes none.
         */
        const val DEFAULT_PRODUCT = "Outsource"
    }
}
