package icons;

import i1.q1_2;
import i1.r4_2;
import i1.s4_2;
import i1.t4_2;

import k0.b_2;
import m1.d_2;
import m1.f_2;
import m1.o_2;

import kotlin.jvm.internal.Intrinsics;

import p2.i_2;

public abstract class CloseIcon {
    // Built on first request, then reused.
    private static d_2 _cachedIcon;

    /**
     * After the first call the same instance is returned, so all callers share one icon.
     */
    public static final d_2 getIcon(b_2 filled) {
        d_2 cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // The builder gets 24 for all four dimensions, and every coordinate below lies within 0 to
        // 24.
        d_2.a_2 builder = new d_2.a_2("Filled.Close", i_2.l(24.0f), i_2.l(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        f_2 pathBuilder = new f_2();
        int fillType = o_2.b();
        r4_2 fill = new r4_2(q1_2.b.a(), null);
        int strokeCap = s4_2.a.a();
        int strokeJoin = t4_2.a.a();
        // The points mirror about (12, 12). The outer ones sit 1.41 in from 5 or 19, and the inner
        // ones sit 1.41 from 12.
        pathBuilder.i(19.0f, 6.41f);
        pathBuilder.g(17.59f, 5.0f);
        pathBuilder.g(12.0f, 10.59f);
        pathBuilder.g(6.41f, 5.0f);
        pathBuilder.g(5.0f, 6.41f);
        pathBuilder.g(10.59f, 12.0f);
        pathBuilder.g(5.0f, 17.59f);
        pathBuilder.g(6.41f, 19.0f);
        pathBuilder.g(12.0f, 13.41f);
        pathBuilder.g(17.59f, 19.0f);
        pathBuilder.g(19.0f, 17.59f);
        pathBuilder.g(13.41f, 12.0f);
        pathBuilder.a();
        d_2 icon = d_2.a_2.d(builder, pathBuilder.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        _cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
