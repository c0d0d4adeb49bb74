/*
 * Stateless singleton that draws the image icon in the ThemeColors.accentColor() colour. It passes
 * the Drawable.imageIcon painter, two null arguments, that colour and the flags 56 and 4 to
 * o0.a0_2.a. The generic invoke adapts Object arguments to the typed invoke.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.resources.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.theme.ThemeColors;

final class ChatLambda6 extends Lambda implements Function2 {
    public static final ChatLambda6 INSTANCE = new ChatLambda6();

    ChatLambda6() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer it, int $changed) {
        // For example, $changed = 0 gives 0 & 11 = 0, which is not 2, so the icon is drawn even if
        // the composer could skip. Only a masked value of exactly 2 together with getSkipping()
        // takes the else branch.
        if (($changed & 11) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1159786934, $changed, -1, "org.evrania.android.presentation.ui.chat.ComposableSingletons$ChatScreenKt.lambda-6.<anonymous> (ChatScreen.kt:683)");
            }
            o0.a0_2.a(PainterResources_androidKt.painterResource(Drawable.imageIcon, it, 0), null, null, ThemeColors.accentColor(), it, 56, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
    }
}
