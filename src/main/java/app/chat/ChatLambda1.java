/*
 * Stateless singleton that draws the chat icon. It loads the Drawable.chatIcon painter and hands
 * it to o0.a0_2.a along with two null arguments, the ThemeColors.iconTint() colour and the flags
 * 56 and 4. The generic invoke unboxes the flags and calls the typed one.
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

final class ChatLambda1 extends Lambda implements Function2 {
    public static final ChatLambda1 INSTANCE = new ChatLambda1();

    ChatLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer it, int $changed) {
        // The content is skipped only when the masked flags equal 2 and the composer allows
        // skipping. For example, $changed = 2 gives 2 & 11 = 2, so the call can jump to
        // skipToGroupEnd, while $changed = 3 gives 3 and always redraws.
        if (($changed & 11) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-387052638, $changed, -1, "org.evrania.android.presentation.ui.chat.ComposableSingletons$ChatScreenKt.lambda-1.<anonymous> (ChatScreen.kt:441)");
            }
            o0.a0_2.a(PainterResources_androidKt.painterResource(Drawable.chatIcon, it, 0), null, null, ThemeColors.iconTint(), it, 56, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
    }
}
