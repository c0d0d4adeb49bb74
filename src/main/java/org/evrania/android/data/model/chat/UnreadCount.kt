package org.evrania.android.data.model.chat

import serialization.JsonName

/**
 * Wraps the single count value read from the count key.
 */
data class UnreadCount(

    @JsonName("count")
    val count: Int

)
