/*
 * Stateless singleton that draws the send icon. It passes the Drawable.sendIcon painter, two null
 * arguments, ThemeColors.textColor() and the flags 56 and 4 to o0.a0_2.a. Because it holds no
 * fields, the one INSTANCE can be reused by every composition that needs this content.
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

final class ChatLambda3 extends Lambda implements Function2 {
    public static final ChatLambda3 INSTANCE = new ChatLambda3();

    ChatLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer it, int $changed) {
        // Skip rule: if $changed & 11 equals 2 and getSkipping() is true, nothing is drawn and the
        // slots are kept. For instance, 10 & 11 = 10, so $changed = 10 still redraws.
        if (($changed & 11) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1645572496, $changed, -1, "org.evrania.android.presentation.ui.chat.ComposableSingletons$ChatScreenKt.lambda-3.<anonymous> (ChatScreen.kt:597)");
            }
            o0.a0_2.a(PainterResources_androidKt.painterResource(Drawable.sendIcon, it, 0), null, null, ThemeColors.textColor(), it, 56, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
    }
}
