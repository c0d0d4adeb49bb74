package org.evrania.android.data.model

import bb.c_2

/**
 * Only id is non-null; the name parts may be missing.
 */
data class Director(
    @c_2("Id") var id: Int,
    @c_2("Surname") var surname: String?,
    @c_2("Name") var name: String?,
    @c_2("Patronymic") var patronymic: String?
)
