/*
 * Holds error texts keyed by field name, or null when none are given.
 */
package org.evrania.android.data.remote.apierrors

import java.util.HashMap

data class MultipleFieldsApiError(
        val errors: HashMap<String, String>? = null
)
