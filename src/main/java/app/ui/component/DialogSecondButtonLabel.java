package app.ui.component;

import ae.z_2;

import app.ui.theme.ThemeColors;

import me.q_2;

import kotlin.jvm.internal.Intrinsics;
import ne.o_2;

import o0.n1_2;

import q0.m_2;
import q0.p_2;

import z.i0_2;

/**
 * Label of the row's second button, which runs the confirm action. It shows Dialog's
 * firstButtonText.
 */
final class DialogSecondButtonLabel extends o_2 implements q_2 {
    final String $text;
    final int $dirty;

    DialogSecondButtonLabel(String text, int dirty) {
        super(3);
        this.$text = text;
        this.$dirty = dirty;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        composeLabel((i0_2) scopeArg, (m_2) composerArg, ((Number) changedArg).intValue());
        return z_2.a;
    }

    public final void composeLabel(i0_2 $this$TextButton, m_2 composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skips only when bit 4 is set and bits 0 and 6 are clear.
        if ((changed & 0x51) == 16 && composer.u()) {
            composer.A();
            return;
        }
        if (p_2.G()) {
            p_2.S(2138007619, changed, -1, "org.evrania.android.presentation.ui.theme.component.Dialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Dialog.kt:95)");
        }
        // $dirty is Dialog's full flag word. Shifting by 21 selects firstButtonText's three-bit
        // group for this text call.
        n1_2.b(this.$text, null, ThemeColors.getAccentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, this.$dirty >> 21 & 0xe | 0x180, 0, 131066);
        if (p_2.G()) {
            p_2.R();
        }
    }
}
