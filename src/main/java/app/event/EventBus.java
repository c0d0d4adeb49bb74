/*
 * Broadcasts posted events through one shared subject, and each observer receives only the events
 * that are instances of the class it asked for.
 */
package app.event;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.core.Observable;

public final class EventBus {

    private final PublishSubject subject = PublishSubject.create();

    public final Observable observe(KClass eventClass) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Observable observable = subject.ofType(JvmClassMappingKt.getJavaClass(eventClass));
        Intrinsics.checkNotNullExpressionValue(observable, "ofType(...)");
        return observable;
    }

    public final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Subscribers get only events posted after they subscribe, because a PublishSubject
        // replays nothing.
        subject.onNext(event);
    }
}
