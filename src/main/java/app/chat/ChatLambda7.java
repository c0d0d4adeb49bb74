/*
 * Stateless singleton with three arguments that renders the StringIds.chatButtonLabel text inside
 * a z.i0_2 receiver scope. The generic invoke casts the receiver and Composer, unboxes the flags
 * and calls renderButton. renderButton builds a modifier and passes it to o0.n1_2.b along with the
 * text, the ThemeColors.backgroundColor() colour, p2.y_2.f(16), many null or zero defaults and the
 * flags 3120, 0 and 131056.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.theme.ThemeColors;

final class ChatLambda7 extends Lambda implements Function3 {
    public static final ChatLambda7 INSTANCE = new ChatLambda7();

    ChatLambda7() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderButton((z.i0_2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderButton(z.i0_2 $this$TextButton, Composer it, int $changed) {
        // A null receiver throws here, before any composer call, so no group is left half-open.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The mask differs from the two-argument lambdas because the receiver adds its own flag
        // bits. For example, $changed = 16 gives 16 & 81 = 16, so the call may skip, while
        // $changed = 17 gives 17 and redraws.
        if (($changed & 81) != 16 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-920621736, $changed, -1, "org.evrania.android.presentation.ui.chat.ComposableSingletons$ChatScreenKt.lambda-7.<anonymous> (ChatScreen.kt:746)");
            }
            // The modifier starts from Modifier.Companion and adds the result of
            // androidx.compose.foundation.layout.n_2.k with p2.i_2.l(16), 0.0F and mask 2, so it
            // depends on no outer state.
            Modifier modifier = androidx.compose.foundation.layout.n_2.k(Modifier.Companion, p2.i_2.l(16), 0.0F, 2, null);
            o0.n1_2.b(StringResources_androidKt.stringResource(StringIds.chatButtonLabel, it, 0), modifier, ThemeColors.backgroundColor(), p2.y_2.f(16), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, it, 3120, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
    }
}
