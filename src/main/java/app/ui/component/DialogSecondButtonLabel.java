/*
 * Supplies the label for the dialog's confirm button. It is a composable lambda that receives the
 * button's RowScope, a composer and change flags, and draws the captured firstButtonText value in
 * the theme accent color. DialogKt creates it together with the dialog's whole dirty word, so the
 * label can forward the change state of that text to text.
 */
package app.ui.component;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.RowScope;
import app.ui.ComposeInterop;

final class DialogSecondButtonLabel extends Lambda implements Function3 {
    final String $text;
    final int $dirty;

    DialogSecondButtonLabel(String text, int dirty) {
        super(3);
        this.$text = text;
        this.$dirty = dirty;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        composeLabel((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void composeLabel(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The label is skipped only when, within mask 0x51, bit 4 alone is set and the composer
        // allows skipping. A set bit 0 forces it to draw again.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2138007619, changed, -1, "org.evrania.android.presentation.ui.theme.component.Dialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Dialog.kt:95)");
        }
        // Shifting by 21 and masking with 0xe moves the firstButtonText slot (0x1c00000) of the
        // dialog's flags into text's first-parameter slot. For example, the unchanged value
        // 4194304 arrives as 2.
        ComposeInterop.text(this.$text, Modifier.Companion, ThemeColors.getAccentColor(), Float.NaN, null, null, composer, this.$dirty >> 21 & 0xe);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
