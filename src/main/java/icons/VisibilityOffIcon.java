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

public abstract class VisibilityOffIcon {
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
        d_2.a_2 builder = new d_2.a_2("Filled.VisibilityOff", i_2.l(24.0f), i_2.l(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        f_2 pathBuilder = new f_2();
        int fillType = o_2.b();
        r4_2 fill = new r4_2(q1_2.b.a(), null);
        int strokeCap = s4_2.a.a();
        int strokeJoin = t4_2.a.a();
        // This outline starts at (12, 7), and its last absolute pair is 12, 7 again.
        pathBuilder.i(12.0f, 7.0f);
        pathBuilder.c(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
        pathBuilder.c(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
        pathBuilder.h(2.92f, 2.92f);
        pathBuilder.c(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
        pathBuilder.c(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        pathBuilder.c(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
        pathBuilder.h(2.16f, 2.16f);
        pathBuilder.b(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
        pathBuilder.a();
        // Starts and ends at (2, 4.27). The pairs 3.27/3, 19.73/22 and 21/20.73 each sit 1.27 from
        // a neighbouring pair in both coordinates.
        pathBuilder.i(2.0f, 4.27f);
        pathBuilder.h(2.28f, 2.28f);
        pathBuilder.h(0.46f, 0.46f);
        pathBuilder.b(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
        pathBuilder.c(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        pathBuilder.c(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
        pathBuilder.h(0.42f, 0.42f);
        pathBuilder.g(19.73f, 22.0f);
        pathBuilder.g(21.0f, 20.73f);
        pathBuilder.g(3.27f, 3.0f);
        pathBuilder.g(2.0f, 4.27f);
        pathBuilder.a();
        // Two smaller outlines follow, starting at (7.53, 9.8) and (11.84, 9.02).
        pathBuilder.i(7.53f, 9.8f);
        pathBuilder.h(1.55f, 1.55f);
        pathBuilder.c(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        pathBuilder.c(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.c(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
        pathBuilder.h(1.55f, 1.55f);
        pathBuilder.c(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
        pathBuilder.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        pathBuilder.c(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
        pathBuilder.a();
        pathBuilder.i(11.84f, 9.02f);
        pathBuilder.h(3.15f, 3.15f);
        pathBuilder.h(0.02f, -0.16f);
        pathBuilder.c(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.h(-0.17f, 0.01f);
        pathBuilder.a();
        // Apart from the path and the name, this call passes the same arguments as the other icons
        // in this package.
        d_2 icon = d_2.a_2.d(builder, pathBuilder.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        _cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
