/*
 * Reads, adds and clears the cached company rows; getAll returns its list through an RxJava
 * Single, while insert and deleteAll return nothing.
 */
package app.chat3

import io.reactivex.rxjava3.core.Single
import org.evrania.android.data.local.db.entities.CompanyEntity

/** The companies of the account. */
interface CompanyDao {

    fun getAll(): Single<List<CompanyEntity>>

    fun insert(companyEntity: CompanyEntity)

    fun deleteAll()
}
