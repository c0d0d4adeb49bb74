package org.evrania.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import org.evrania.android.data.model.Company

/** A company of the account, stored as JSON in [company]. */
@Entity(tableName = "company")
data class CompanyEntity(
    @PrimaryKey val id: Int,
    val company: String
) {
    fun toCompany(): Company = Gson().fromJson(company, Company::class.java)
}
