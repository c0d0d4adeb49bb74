package org.evrania.android.data.model

import bb.c_2

/**
 * sourceFirmId is nullable, so callers must allow for its absence.
 */
data class HeadInfo(
    @c_2("SourceFirmId") val sourceFirmId: Int?
)
