/*
 * Pairs a LegalFormType with Int description and image values.
 */
package org.evrania.android.data.model.registration

data class LegalForm(
    val type: LegalFormType,
    val description: Int,
    val image: Int
)
