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

public abstract class VisibilityIcon {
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
        // All four dimensions are 24, and every absolute coordinate below lies within 0 to 24.
        d_2.a_2 builder = new d_2.a_2("Filled.Visibility", i_2.l(24.0f), i_2.l(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        f_2 pathBuilder = new f_2();
        int fillType = o_2.b();
        r4_2 fill = new r4_2(q1_2.b.a(), null);
        int strokeCap = s4_2.a.a();
        int strokeJoin = t4_2.a.a();
        // Three outlines follow, each starting on x = 12, at y 4.5, 17 and 9.
        pathBuilder.i(12.0f, 4.5f);
        pathBuilder.b(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
        pathBuilder.c(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        pathBuilder.j(9.27f, -3.11f, 11.0f, -7.5f);
        pathBuilder.c(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        pathBuilder.a();
        // 17 and 9 lie 5 and 3 from y = 12, matching the 5 and 3 that recur in the numbers of each
        // outline.
        pathBuilder.i(12.0f, 17.0f);
        pathBuilder.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        pathBuilder.j(2.24f, -5.0f, 5.0f, -5.0f);
        pathBuilder.j(5.0f, 2.24f, 5.0f, 5.0f);
        pathBuilder.j(-2.24f, 5.0f, -5.0f, 5.0f);
        pathBuilder.a();
        pathBuilder.i(12.0f, 9.0f);
        pathBuilder.c(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.j(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.j(3.0f, -1.34f, 3.0f, -3.0f);
        pathBuilder.j(-1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.a();
        d_2 icon = d_2.a_2.d(builder, pathBuilder.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        _cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
