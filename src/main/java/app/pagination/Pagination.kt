package app.pagination

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import paging.RxUtils

/** Kotlin form of [RxUtils.paginate]. */
fun <T> RecyclerView.paginate(pageSource: (Int) -> Single<List<T>>): Observable<List<T>> =
    RxUtils.paginate(this, pageSource)
