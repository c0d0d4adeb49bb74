package app.auth

import io.reactivex.rxjava3.core.Observable
import org.evrania.android.data.model.Tariff
import retrofit2.http.GET

/** The bookkeeping site's API (base: OrgApiModule). */
interface BizApiService {

    @GET("api/biz/tariff")
    fun getBizData(): Observable<Tariff>
}
