package app.event;

import le.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import ue.KClass;
import wd.b_2;
import yc.Observable;

public final class EventBus {

    /**
     * All observers and posters of one bus share this single subject, so separate buses never see
     * each other's events.
     */
    private final b_2 subject = b_2.e0();

    public final Observable observe(KClass eventClass) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Observable observable = subject.M(JvmClassMappingKt.a(eventClass));
        Intrinsics.checkNotNullExpressionValue(observable, "ofType(...)");
        return observable;
    }

    public final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        subject.d(event);
    }
}
