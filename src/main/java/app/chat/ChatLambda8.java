/*
 * Stateless singleton with four arguments that renders content for a CoilImage receiver scope,
 * given an ic.b_2.b_3 value. When it is composed, it writes out a Box layout node whose modifier
 * comes from androidx.compose.foundation.layout.q_2.d. Inside that Box it emits o0.l0_2.b in the
 * ThemeColors.backgroundColor() colour, aligned with BoxScopeInstance. Because the Box is written
 * as raw composer calls, the groups and the node must open and close in a balanced, fixed order,
 * or the composition's slot structure goes out of step.
 */
package app.chat;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.theme.ThemeColors;

final class ChatLambda8 extends Lambda implements Function4 {
    public static final ChatLambda8 INSTANCE = new ChatLambda8();

    ChatLambda8() {
        super(4);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Both extra arguments are cast before use, so a caller passing other types fails with
        // ClassCastException before composition begins.
        renderImage((z.e_2) p1, (ic.b_2.b_3) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public final void renderImage(z.e_2 $this$CoilImage, ic.b_2.b_3 it, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$CoilImage, "$this$CoilImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, $changed = 128 gives 128 & 641 = 128, so a skipping composer jumps to the
        // group end, while $changed = 129 gives 129 and redraws.
        if (($changed & 641) != 128 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1994277639, $changed, -1, "org.evrania.android.presentation.ui.chat.ComposableSingletons$ChatScreenKt.lambda-8.<anonymous> (ChatScreen.kt:1143)");
            }
            // Inlined Box layout holding a progress indicator
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.q_2.d(companion, 0.0F, 1, null);
            composer.startReplaceableGroup(733328855);
            Alignment.Companion alignment = Alignment.Companion;
            // The measure policy is built from alignment.m() with propagation off, and
            // rememberBoxMeasurePolicy keeps it across recompositions instead of rebuilding it
            // each pass.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.m(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            // getApplier returns an Applier, so this check fails only when it returns null;
            // invalidApplier then throws and composition stops.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is built from the ComposeUiNode constructor only while inserting. On
            // later passes the existing node is reused, so the setup below has to cope with a node
            // that is not fresh.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = q0.a4_2.a(composer);
            q0.a4_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            q0.a4_2.b(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is stored and applied to the node only on first insertion or
            // when it differs from the remembered value, so an unchanged hash causes no work on
            // recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // The modifier is materialised onto the node after the node exists and before the
            // child is emitted into the inner group.
            materializer.invoke(q0.v2_2.a(q0.v2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // The child is placed with alignment.d() through BoxScopeInstance.align, and it adds
            // no modifier beyond that alignment.
            o0.l0_2.b(BoxScopeInstance.INSTANCE.align(companion, alignment.d()), ThemeColors.backgroundColor(), 0.0F, 0L, 0, composer, 0, 28);
            // The closes run in reverse order of the opens: the 2058660585 group, then the node,
            // then the -1323940314 group, then the 733328855 group. Reordering or dropping any of
            // them unbalances the composer.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
