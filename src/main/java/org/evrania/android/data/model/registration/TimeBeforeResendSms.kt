/*
 * Wraps a single Long, timeLeft, in a data class.
 */
package org.evrania.android.data.model.registration

data class TimeBeforeResendSms(
    val timeLeft: Long
)
