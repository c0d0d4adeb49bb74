/*
 * Connects remote API calls, the local database and stored preferences for company data.
 * syncOutsourceCompanies pulls companies from the API into the company table, and fetchCompanies
 * reads that table back. fetchPaidCompanies then narrows the cached list by fetching each
 * company's tariff. Every tariff fetch also writes the tariff into the tariff table, so listing
 * paid companies refreshes the cached tariffs as well. The session company id and token live in
 * preferences and are written together by saveSession.
 */
package app.auth2

import app.auth.ApiService
import app.auth.BizApiService
import app.chat3.DatabaseManager
import app.setup.PreferencesHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evrania.android.data.model.Company
import org.evrania.android.data.model.CompanyRequisites
import org.evrania.android.data.model.Report
import org.evrania.android.data.model.SetupRemote
import org.evrania.android.data.model.Tariff
import org.evrania.android.data.remote.dataresponses.WebResponse
import org.evrania.android.data.remote.requestparams.ReportQueryBuilder
import org.evrania.android.data.remote.requestparams.SetupLegalFormParams
import io.reactivex.rxjava3.core.SingleTransformer
import org.evrania.android.presentation.utils.RxExtensionsKt

class CompanyRepository(
    private val preferences: PreferencesHelper,
    private val apiService: ApiService,
    private val databaseHelper: DatabaseManager,
    private val bizApiService: BizApiService
) {

    /**
     * A company is kept only when its tariff reports hasCurrentPayment as true; both false and
     * null drop it. flatMap does not keep the cached order, so the result follows the order in
     * which tariff responses arrive.
     */
    fun fetchPaidCompanies(): Single<List<Company>> =
            fetchCompanies()
                    .compose(RxExtensionsKt.observableTransformer() as SingleTransformer<List<Company>, List<Company>>)
                    .flattenAsObservable { it }
                    .flatMap { company: Company ->
                        (RxExtensionsKt.composeMaybe(fetchTariff(company.id).toObservable()) as Observable<Tariff>).flatMap { tariff: Tariff ->
                            when (tariff.hasCurrentPayment == true) {
                                true -> Observable.just(company)
                                false -> Observable.empty()
                            }
                        }
                    }
                    .toList()

    /**
     * Reads only the local company table and maps each stored entity to a Company, with no network
     * call.
     */
    fun fetchCompanies(): Single<List<Company>> = databaseHelper
                .getDatabase()
                .companyDao()
                .getAll()
                .flatMap { list ->
                    Observable.fromIterable(list).map { it.toCompany() }.toList()
                }

    fun fetchRequisites(): Single<CompanyRequisites> = apiService
            .getRequisites()
            .map { it.data }

    fun getSelectedCompanyId() = preferences.getCompanyId()

    fun getSessionToken() = preferences.getToken()

    fun fetchBizData(id: Int): Single<Tariff> = bizApiService
            .getBizData()
            .singleOrError()

    /**
     * Emits one filtered response per page. After each page, the stream stops once the response
     * offset has reached totalCount; otherwise it calls itself again with the offset the response
     * returned and merges the next pages in.
     */
    fun fetchReportsPaged(offset: Int, status: Int): Observable<WebResponse<List<Report>>> {

        val queryMap = ReportQueryBuilder()
                .offset(offset)
                .status(status)
                .build()

        return apiService.getReports(queryMap)
                .map { response ->
                    val data = response.data?.filter {
                        // A report stays if at least one of title, startDate or endDate is set.
                        it.title != null || it.startDate != null || it.endDate != null
                    }
                    // Only the filtered data, totalCount and offset are carried over, and the
                    // other fields are null. Data is null when the response had none.
                    WebResponse<List<Report>>(data, null, response.totalCount, response.offset, null)
                }
                .concatMap { reports ->
                    if (reports.offset != null && reports.totalCount != null && reports.offset!! >= reports.totalCount!!)
                        // An offset at or past totalCount marks the last page. For example, offset
                        // 40 with totalCount 40 emits this page and nothing more.
                        Observable.just(reports)
                    else
                        reports
                                .offset
                                ?.let { offset ->
                                    Observable
                                            .just(reports)
                                            .mergeWith(fetchReportsPaged(reports.offset!!, status))
                                }
                                ?: Observable.just(reports)
                }
    }

    fun fetchSetup(): Single<SetupRemote> = apiService
            .getSetup()
            .map { it.data }

    fun fetchTariff(id: Int): Single<Tariff> = apiService
            .getTariff(id)
            .map {
                when (it.data) {
                    // A missing tariff becomes an error on the Single, so callers get a failure
                    // instead of a null value.
                    null -> throw IllegalStateException("Tariff is null")
                    else -> it.data
                }
            }
            .flatMap { tariff ->
                databaseHelper.getDatabase().tariffDao().insert(tariff!!.toTariffEntity(id))
                // The cached row is keyed by the id argument.
                Single.just(tariff)
            }

    /**
     * getSelectedCompanyId and getSessionToken read these two values back.
     */
    fun saveSession(id: Int, token: String) {
        preferences.setCompanyId(id)
        preferences.setToken(token)
    }

    suspend fun setLegalForm(legalForm: String) {
        // The API call runs on the IO dispatcher, and the function suspends until the call
        // finishes.
        withContext(Dispatchers.IO) {
            apiService.setupLegalForm(SetupLegalFormParams(legalForm))
        }
    }

    /**
     * Keeps only companies whose isOnOutsorce() returns true, and treats a null company list as
     * empty.
     */
    fun syncOutsourceCompanies(): Single<List<Company>> =
            apiService
                    .getCompanies()
                    .map { it.data?.filter { it.isOnOutsorce() == true } ?: arrayListOf() }
                    .flattenAsObservable { it }
                    .flatMap { company ->
                        fetchTariff(company.id)
                                .toObservable()
                                .flatMap<Company> { tariff ->
                                    if (tariff.hasCurrentPayment != null) {
                                        // A null hasCurrentPayment leaves the company's existing
                                        // isTariffPayment value unchanged.
                                        company.isTariffPayment = tariff.hasCurrentPayment!!
                                    }
                                    Observable.just(company)
                                }
                    }
                    .toList()
                    .flatMap { list ->
                        databaseHelper.getDatabase().companyDao().deleteAll()
                        // The table is cleared before these inserts, so it holds only the
                        // companies from this sync. An empty result leaves it empty.
                        list.forEach {
                            databaseHelper.getDatabase().companyDao().insert(companyEntity = it.toCompanyEntity())
                        }
                        Single.just(list)
                    }
}
