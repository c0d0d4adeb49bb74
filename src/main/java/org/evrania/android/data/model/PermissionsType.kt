/*
 * Bundles permissions with a string resource that explains them and an integer request type.
 */
package org.evrania.android.data.model

import androidx.annotation.StringRes

data class PermissionsType(
    val permissions: Array<String>,
    @StringRes val explanation: Int,
    val requestType: Int
)
