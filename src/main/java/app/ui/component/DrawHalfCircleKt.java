package app.ui.component;

import ae.z_2;

import androidx.compose.foundation.layout.q_2;

import app.ui.theme.ThemeColors;

import me.l_2;

import kotlin.jvm.internal.Intrinsics;
import ne.o_2;

import q0.j2_2;
import q0.m_2;
import q0.p_2;
import q0.t2_2;

/**
 * Full-width canvas. It fills a 50-high band, then draws a 180-degree arc 99 high that overhangs
 * both side edges.
 */
public abstract class DrawHalfCircleKt {
    public static final void DrawHalfCircle(m_2 parentComposer, int changed) {
        m_2 composer = parentComposer.r(1992829058);
        // With no parameters, skipping is possible only when changed is 0.
        if (changed == 0 && composer.u()) {
            composer.A();
        } else {
            if (p_2.G()) {
                p_2.S(1992829058, changed, -1, "org.evrania.android.presentation.ui.theme.component.DrawHalfCircle (DrawHalfCircle.kt:18)");
            }
            float rectHeight = p2.i_2.l(50);
            float arcHeight = p2.i_2.l(99);
            c1.h_2 modifier = q_2.f(c1.h_2.a_5, 0.0F, 1, null);
            p2.i_2 rectHeightKey = p2.i_2.i(rectHeight);
            p2.i_2 arcHeightKey = p2.i_2.i(arcHeight);
            composer.e(511388516);
            // A single | runs both comparisons on every pass, so the number of calls stays the
            // same.
            boolean invalid = composer.R(rectHeightKey) | composer.R(arcHeightKey);
            Object drawBlock = composer.g();
            // Rebuild the draw block only when one of the sizes changed
            if (invalid || drawBlock == m_2.a.a()) {
                final class HalfCircleDrawing extends o_2 implements l_2 {
                    HalfCircleDrawing() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object scopeArg) {
                        invoke((k1.g_2) scopeArg);
                        return z_2.a;
                    }

                    public final void invoke(k1.g_2 $this$Canvas) {
                        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                        k1.f_2.l($this$Canvas, ThemeColors.getHalfCircleColor(), 0L, h1.m_2.a(h1.l_2.i($this$Canvas.d()), $this$Canvas.z0(rectHeight)),
                                0.0F, null, null, 0, 122, null);
                        long color = ThemeColors.getHalfCircleColor();
                        // The arc is 60 wider than the canvas. With its origin at x = -30, it
                        // sticks out 30 on each side.
                        long arcSize = h1.m_2.a(h1.l_2.i($this$Canvas.d()) + 60, $this$Canvas.z0(arcHeight));
                        // Sweeps from 0 to 180 degrees.
                        k1.f_2.d($this$Canvas, color, 0.0F, 180.0F, false, h1.g_2.a(-30.0F, 0.0F), arcSize, 0.0F, null, null, 0,
                                960, null);
                    }
                }
                drawBlock = new HalfCircleDrawing();
                composer.I(drawBlock);
            }
            composer.N();
            v.h_2.a(modifier, (l_2) drawBlock, composer, 6);
            if (p_2.G()) {
                p_2.R();
            }
        }
        t2_2 scope = composer.y();
        if (scope != null) {
            final class HalfCircleRestart extends o_2 implements me.p_2 {
                HalfCircleRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((m_2) composerArg, ((Number) changedArg).intValue());
                    return z_2.a;
                }

                public final void invoke(m_2 restartComposer, int restartChanged) {
                    // Reruns with bit 0 set in changed.
                    DrawHalfCircleKt.DrawHalfCircle(restartComposer, j2_2.a(changed | 1));
                }
            }
            scope.a(new HalfCircleRestart());
        }
    }
}
