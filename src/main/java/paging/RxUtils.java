/*
 * Turns page requests into a stream of pages that a RecyclerView's scrolling drives. Each
 * subscription to paginate gets its own next page number, loading and ended flags, and running
 * request, and the load step, the scroll listener and the cancel action all share them. Every page
 * is emitted as it arrives, including the empty one. The stream never completes by itself: it ends
 * only when a page request fails or when it is disposed, and disposal also removes the listener.
 */
package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;

/**
 * Paging of a list: page 0 is requested at once, each next page when the list is scrolled near its
 * end, one request at a time; an empty page ends the paging.
 */
public final class RxUtils {
    /**
     * With 20 items in the adapter, a load is tried once the last visible position reaches 15.
     * With fewer than 5 items, any scroll tries one.
     */
    private static final int THRESHOLD = 5;

    private RxUtils() {
    }

    public static <T> Observable<List<T>> paginate(RecyclerView recyclerView, Function1<Integer, Single<List<T>>> pageSource) {
        return Observable.create(emitter -> {
            // Single-slot arrays give the lambdas below mutable state they can share, since
            // captured locals must be effectively final.
            final int[] nextPage = {0};
            final boolean[] state = {false, false}; // loading, ended
            final Disposable[] request = {null};
            final Runnable load = new Runnable() {
                @Override
                public void run() {
                    // A call is dropped while a request runs, after an empty page, or once the
                    // subscriber is gone. This way the many scroll events near the end start at
                    // most one request.
                    if (state[0] || state[1] || emitter.isDisposed()) {
                        return;
                    }
                    state[0] = true;
                    request[0] = pageSource.invoke(nextPage[0]).subscribe(items -> {
                        state[0] = false;
                        // The counter moves on after every delivered page, empty or not, so page
                        // 0, 1, 2 are asked for in turn.
                        nextPage[0]++;
                        if (items.isEmpty()) {
                            state[1] = true;
                        }
                        emitter.onNext(items);
                    }, error -> {
                        state[0] = false;
                        // tryOnError ends and disposes the emitter, so later scroll events fail
                        // the isDisposed check and load nothing.
                        emitter.tryOnError(error);
                    });
                }
            };
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    RecyclerView.LayoutManager manager = view.getLayoutManager();
                    // Only a LinearLayoutManager or one of its subclasses can trigger later pages.
                    // With any other layout manager, only page 0 is loaded.
                    if (manager instanceof LinearLayoutManager
                            && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - THRESHOLD) {
                        load.run();
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            // Disposal removes the listener and disposes the last page request, so no page is
            // emitted after disposal.
            emitter.setCancellable(() -> {
                recyclerView.removeOnScrollListener(listener);
                if (request[0] != null) {
                    request[0].dispose();
                }
            });
            // Page 0 is requested on subscription without waiting for a scroll.
            load.run();
        });
    }
}
