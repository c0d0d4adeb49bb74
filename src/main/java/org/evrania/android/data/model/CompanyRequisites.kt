package org.evrania.android.data.model

import bb.c_2

/**
 * Every field is nullable, so callers must handle any one being absent.
 */
data class CompanyRequisites(
    @c_2("Opf") var opf: Int?,
    @c_2("Name") var name: String?,
    @c_2("LegalAddress") var legalAddress: String?,
    @c_2("Inn") var inn: String?,
    @c_2("Ogrn") var ogrn: String?,
    @c_2("Kpp") var kpp: String?,
    @c_2("Okpo") var okpo: String?,
    @c_2("Phone") var phone: String?,
    @c_2("Director") var director: Director?
)
