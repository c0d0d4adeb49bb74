package org.evrania.android.data.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A company's tariff as JSON; one row per company (unique company_id). */
@Entity(tableName = "tariff", indices = [Index(value = ["company_id"], unique = true)])
data class TariffEntity @JvmOverloads constructor(
    @ColumnInfo(name = "company_id") val companyId: Int?,
    val tariff: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
