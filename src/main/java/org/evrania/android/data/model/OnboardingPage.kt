/*
 * Plain value holding one onboarding page's title and message text.
 */
package org.evrania.android.data.model

data class OnboardingPage(
        val title: String,
        val message: String
)
