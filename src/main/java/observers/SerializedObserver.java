/*
 * Observer wrapper that serializes signals arriving from several threads, so the downstream
 * Observer sees them one at a time and in order. A call that finds another call already emitting
 * stores its signal in a shared queue under the lock; the emitting thread then drains that queue
 * after its own delivery. A done flag lets only one terminal signal through; later values are
 * dropped and later errors go to RxJavaPlugins. delayError decides whether an error waits behind
 * queued values or jumps ahead of them.
 */
package observers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import io.reactivex.internal.util.NotificationLite;

import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver implements Observer, Disposable {
    final Observer downstream;

    final boolean delayError;

    Disposable upstream;

    /**
     * True while some thread is delivering to downstream; guarded by this object's lock.
     */
    boolean emitting;
    /**
     * Pending signals for the emitting thread to deliver; null when nothing is waiting.
     */
    AppendOnlyLinkedArrayList queue;

    /**
     * Read outside the lock as a fast path and rechecked inside it.
     */
    volatile boolean done;

    public SerializedObserver(Observer s) {
        this(s, false);
    }

    public SerializedObserver(Observer s, boolean delayError) {
        this.downstream = s;
        this.delayError = delayError;
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                // Completion is queued without setting done, so it is delivered in order after the
                // values already queued.
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onError(final Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // While another thread emits, done is set at once, so later signals are rejected
                // even before the error is delivered.
                if (emitting) {
                    done = true;

                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        queue = q;
                    }
                    Object error = NotificationLite.error(e);
                    if (delayError) {
                        q.add(error);
                    } else {
                        // Without delayError the error takes the first queue slot, so draining
                        // hits it first, stops there and the queued values are never delivered.
                        q.setFirst(error);
                    }
                    return;
                }

                done = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(e);
        } else {
            downstream.onError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        if (t == null) {
            // A null value cancels the upstream and ends the stream with a NullPointerException.
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        downstream.onNext(t);
        // After its own delivery this thread also delivers whatever other threads queued
        // meanwhile.
        drain();
    }

    void drain() {
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {

                    // emitting is cleared only when the queue is found empty under the lock, so no
                    // signal queued by another thread is left behind.
                    emitting = false;
                    return;
                }

                queue = null;
            }

            // accept returns true once it delivers a terminal signal, which ends draining with
            // emitting still set, so no later signal reaches downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first upstream is accepted; validate rejects any second one. Downstream
        // receives this wrapper, so its dispose calls reach the upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
