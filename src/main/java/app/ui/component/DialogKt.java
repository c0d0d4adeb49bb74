/*
 * Renders a themed alert dialog. Dialog resolves defaulted arguments, records which arguments
 * changed since the last composition, and hands BasicAlertDialog a content lambda. That lambda
 * lays out a rounded column with an optional icon, title, text and accent indicator, followed by a
 * row of up to two text buttons. The button labels come from DialogFirstButtonLabel and
 * DialogSecondButtonLabel, and the no-op defaults from EmptyAction and EmptyActionSecond. A packed
 * word of change flags is built first, used to skip unchanged passes, and then shifted into each
 * child call. After the group ends, a restart lambda that calls Dialog again is registered.
 */
package app.ui.component;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.ComposeInterop;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class DialogKt {
    /**
     * defaultFlags has one bit per parameter, from bit 0 for backgroundColor up to 0x100 for
     * secondButtonText. A set bit means the passed value is ignored and the default is used.
     * changed holds the caller's per-parameter flags in 3-bit slots starting at bit 1, the same
     * layout that dirty builds.
     */
    public static final void Dialog(long backgroundColor, Painter icon, Function0 onDismissRequest, Function0 onConfirm,
            boolean showDivider, String title, String text, String firstButtonText, String secondButtonText,
            Composer parentComposer, int changed, int defaultFlags) {
        // Each branch fills a parameter's slot only when the caller left it empty. The composer is
        // asked whether the value differs, for example 256 if changed and 128 if not for
        // onDismissRequest. A defaulted parameter gets a fixed pattern with no comparison.
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-1018383598);
        int backgroundDefault = defaultFlags & 1;
        if (backgroundDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(backgroundColor) ? 4 : 2) | changed;
        }
        // The icon is never compared. Only defaulting it writes 0x10 into its slot, and the skip
        // test requires iconDefault == 2, so a dialog given an explicit icon never skips.
        int iconDefault = defaultFlags & 2;
        if (iconDefault != 0) {
            dirty |= 0x10;
        }
        int dismissDefault = defaultFlags & 4;
        Function0 dismissAction;
        if (dismissDefault != 0) {
            dirty |= 0x180;
            dismissAction = onDismissRequest;
        } else if ((changed & 0x380) == 0) {
            dismissAction = onDismissRequest;
            dirty |= composer.changedInstance(onDismissRequest) ? 256 : 128;
        } else {
            dismissAction = onDismissRequest;
        }
        int confirmDefault = defaultFlags & 8;
        Function0 confirmAction;
        if (confirmDefault != 0) {
            dirty |= 0xc00;
            confirmAction = onConfirm;
        } else if ((changed & 0x1c00) == 0) {
            confirmAction = onConfirm;
            dirty |= composer.changedInstance(onConfirm) ? 2048 : 1024;
        } else {
            confirmAction = onConfirm;
        }
        int dividerDefault = defaultFlags & 0x10;
        if (dividerDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.changed(showDivider) ? 16384 : 8192;
        }
        int titleDefault = defaultFlags & 0x20;
        if (titleDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composer.changed(title) ? 131072 : 65536;
        }
        int textDefault = defaultFlags & 0x40;
        if (textDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.changed(text) ? 1048576 : 524288;
        }
        int firstTextDefault = defaultFlags & 0x80;
        if (firstTextDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composer.changed(firstButtonText) ? 8388608 : 4194304;
        }
        int secondTextDefault = defaultFlags & 0x100;
        if (secondTextDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.changed(secondButtonText) ? 67108864 : 33554432;
        }
        // The skip test masks dirty with 0xb6db6db and compares the result with 38347922
        // (0x2492492), which holds 1 in each of the nine 3-bit slots from bit 1 up. Under the
        // mask, a slot passes when it holds the unchanged value or a defaulted pattern such as 6.
        // It fails when it holds the changed value or is unset. Bit 0 is in the mask but not in
        // the constant, so a set bit 0 always blocks skipping.
        Painter iconValue;
        String titleValue;
        String textValue;
        String firstText;
        String secondText;
        // Nothing changed since the last composition: skip to the end of the group
        if (iconDefault == 2 && (0xb6db6db & dirty) == 38347922 && composer.getSkipping()) {
            // On a skip no defaults are applied. The locals keep the caller's values, and the
            // restart lambda passes them back with the same defaultFlags, which reapplies the
            // defaults on the next full pass.
            composer.skipToGroupEnd();
            iconValue = icon;
            titleValue = title;
            textValue = text;
            firstText = firstButtonText;
            secondText = secondButtonText;
        } else {
            // The defaults are the theme background color, no icon, no-op dismiss and confirm
            // actions, no indicator and null strings. A null string hides its element below.
            if (backgroundDefault != 0) {
                backgroundColor = ThemeColors.getBackgroundColor();
            }
            secondText = null;
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            if (dismissDefault != 0) {
                dismissAction = EmptyAction.INSTANCE;
            }
            if (confirmDefault != 0) {
                confirmAction = EmptyActionSecond.INSTANCE;
            }
            if (dividerDefault != 0) {
                showDivider = false;
            }
            if (titleDefault != 0) {
                titleValue = null;
            } else {
                titleValue = title;
            }
            if (textDefault != 0) {
                textValue = null;
            } else {
                textValue = text;
            }
            if (firstTextDefault != 0) {
                firstText = null;
            } else {
                firstText = firstButtonText;
            }
            if (secondTextDefault == 0) {
                secondText = secondButtonText;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1018383598, dirty, -1, "org.evrania.android.presentation.ui.theme.component.Dialog (Dialog.kt:41)");
            }
            // DialogContent reads these copies. contentDirty keeps the whole dirty word so that
            // the text and label calls can each extract their own slot.
            long contentBackground = backgroundColor;
            Painter contentIcon = iconValue;
            String contentTitle = titleValue;
            int contentDirty = dirty;
            String contentText = textValue;
            boolean contentDivider = showDivider;
            String contentSecondText = secondText;
            Function0 contentDismiss = dismissAction;
            String contentFirstText = firstText;
            Function0 contentConfirm = confirmAction;
            // This content lambda for BasicAlertDialog is created anew on each full pass of Dialog
            // and wrapped by composableLambda under a fixed key.
            final class DialogContent extends Lambda implements Function2 {
                DialogContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer contentComposer, int contentChanged) {
                    // The content is skipped when, within mask 0xb, bit 1 alone is set and the
                    // composer allows skipping. A set bit 0 forces the layout to be emitted.
                    if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1663490868, contentChanged, -1,
                                    "org.evrania.android.presentation.ui.theme.component.Dialog.<anonymous> (Dialog.kt:43)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // The value 8 is used as the corner radius of the background shape, as the
                        // top padding of the body text and the indicator, and as the top padding
                        // of the button row.
                        float spacing = 8;
                        Modifier columnModifier = ComposeInterop.background(companion, contentBackground,
                                ComposeInterop.roundedCornerShape(spacing));
                        // Column holding icon, title, text, divider and the button row
                        contentComposer.startReplaceableGroup(-483455358);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Vertical vertical = arrangement.getTop();
                        Alignment.Companion alignment = Alignment.Companion;
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), contentComposer, 0);
                        contentComposer.startReplaceableGroup(-1323940314);
                        int columnHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap columnLocals = contentComposer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 columnFactory = node.getConstructor();
                        Function3 columnContent = LayoutKt.materializerOf(columnModifier);
                        // invalidApplier fails the composition unless the applier is an Applier,
                        // which the node calls below need.
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        // On insertion a new layout node is built from the node constructor. On
                        // later passes the existing node is reused.
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(columnFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer columnUpdater = contentComposer;
                        ComposeInterop.updaterSet(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                        ComposeInterop.updaterSet(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                        Function2 columnSetHash = node.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, so the node isn't touched on every pass.
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                            columnUpdater.updateRememberedValue(columnHash);
                            columnUpdater.apply(columnHash, columnSetHash);
                        }
                        // The materializer for columnModifier, which includes the rounded
                        // background, runs before any child is emitted.
                        columnContent.invoke(ComposeInterop.skippableUpdater(contentComposer), contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // Each optional element sits in its own replaceable group, so switching
                        // one between null and non-null leaves the groups of the others in place.
                        contentComposer.startReplaceableGroup(-2070786888);
                        if (contentIcon != null) {
                            // The icon is padded 24 at the start, top and end and 0 at the bottom.
                            // The default mask 120 sets bits 3 to 6, so Image keeps its own
                            // alignment, content scale, alpha and color filter.
                            float side = 24;
                            float top = side;
                            ImageKt.Image(contentIcon, null,
                                    ComposeInterop.padding(companion, side, top, side, 0.0F), null, null, 0.0F, null,
                                    contentComposer, 56, 120);
                        }
                        contentComposer.endReplaceableGroup();
                        contentComposer.startReplaceableGroup(-2070786622);
                        if (contentTitle != null) {
                            float top = 16;
                            float side = 24;
                            float end = side;
                            Modifier titleModifier = ComposeInterop.padding(companion, side, top, end, 0.0F);
                            long titleColor = ColorKt.Color(0xFF000000L);
                            FontFamily titleFont = FontFamily.Companion.getDefault();
                            // The title is drawn bold at size 20 in opaque black. Shifting by 15
                            // and masking with 0xe moves the title slot (0x70000) into text's
                            // first slot, so an unchanged 65536 arrives as 2.
                            ComposeInterop.text(contentTitle, titleModifier, titleColor, 20, FontWeight.Companion.getBold(),
                                    titleFont, contentComposer, contentDirty >> 15 & 0xe);
                        }
                        contentComposer.endReplaceableGroup();
                        contentComposer.startReplaceableGroup(-2070786213);
                        if (contentText != null) {
                            float top = spacing;
                            float side = 24;
                            float end = side;
                            // The body text takes its change flags from the text slot (0x380000)
                            // shifted by 18, so an unchanged 524288 becomes 2.
                            ComposeInterop.text(contentText, ComposeInterop.padding(companion, side, top, end, 0.0F),
                                    ColorKt.Color(0xFF000000L), Float.NaN, null, null, contentComposer,
                                    contentDirty >> 18 & 0xe);
                        }
                        contentComposer.endReplaceableGroup();
                        contentComposer.startReplaceableGroup(-2070785952);
                        // When showDivider is true, a full-width linearProgressIndicator in the
                        // accent color is drawn, padded 24 at each side and 8 at the top.
                        if (contentDivider) {
                            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1f);
                            float side = 24;
                            float end = side;
                            ComposeInterop.linearProgressIndicator(ComposeInterop.padding(fullWidth, side, spacing, end, 0.0F),
                                    ThemeColors.getAccentColor(), contentComposer, 0);
                        }
                        contentComposer.endReplaceableGroup();
                        // The button row spans the full width with 8 of top padding. Buttons are
                        // placed from the start edge in emission order, so dismiss comes before
                        // confirm.
                        Modifier rowModifier = ComposeInterop.padding(SizeKt.fillMaxWidth(companion, 1f), 0.0F, spacing, 0.0F,
                                0.0F);
                        Arrangement.Horizontal horizontal = arrangement.getStart();
                        // Row with the two text buttons
                        contentComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignment.getTop(), contentComposer, 6);
                        contentComposer.startReplaceableGroup(-1323940314);
                        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap rowLocals = contentComposer.getCurrentCompositionLocalMap();
                        Function0 rowFactory = node.getConstructor();
                        Function3 rowContent = LayoutKt.materializerOf(rowModifier);
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(rowFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer rowUpdater = contentComposer;
                        ComposeInterop.updaterSet(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                        ComposeInterop.updaterSet(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                        Function2 rowSetHash = node.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                            rowUpdater.updateRememberedValue(rowHash);
                            rowUpdater.apply(rowHash, rowSetHash);
                        }
                        rowContent.invoke(ComposeInterop.skippableUpdater(contentComposer), contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        contentComposer.startReplaceableGroup(-281686185);
                        // The dismiss button appears only when secondButtonText is non-null. It
                        // runs dismissAction and is labelled by DialogFirstButtonLabel with that
                        // text.
                        if (contentSecondText != null) {
                            // Shifting by 6 puts the onDismissRequest slot (0x380) into
                            // TextButton's first slot, so 128 becomes 2. The default mask 510 sets
                            // bits 1 to 8, so every null or false argument between onClick and
                            // content, the false enabled flag included, takes its default.
                            ButtonKt.TextButton(contentDismiss, null, false, null, null, null, null, null, null,
                                    (Function3) ComposableLambdaKt.composableLambda(contentComposer, 665286874, true,
                                    new DialogFirstButtonLabel(contentSecondText, contentDirty)), contentComposer,
                                    contentDirty >> 6 & 0xe | 0x30000000, 510);
                        }
                        contentComposer.endReplaceableGroup();
                        contentComposer.startReplaceableGroup(-2070785260);
                        // The confirm button appears only when firstButtonText is non-null and
                        // uses DialogSecondButtonLabel. Its flags take the onConfirm slot (0x1c00)
                        // shifted by 9, so 1024 becomes 2.
                        if (contentFirstText != null) {
                            ButtonKt.TextButton(contentConfirm, null, false, null, null, null, null, null, null,
                                    (Function3) ComposableLambdaKt.composableLambda(contentComposer, 2138007619, true,
                                    new DialogSecondButtonLabel(contentFirstText, contentDirty)), contentComposer,
                                    contentDirty >> 9 & 0xe | 0x30000000, 510);
                        }
                        // These calls close the groups in the reverse order of opening: the
                        // confirm group, then the row's content group, node, layout group and row
                        // group, then the same four for the column. Any unbalanced start or end
                        // breaks the composer's group structure.
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endNode();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endNode();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // dismissAction becomes the dialog's dismiss request, with its slot shifted by 6 into
            // the first slot. The default mask 6 leaves the modifier and properties at their
            // defaults.
            AndroidAlertDialog_androidKt.BasicAlertDialog(dismissAction, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, -1663490868, true, new DialogContent()), composer,
                    dirty >> 6 & 0xe | 0xc00, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The lambda stored in the returned scope repeats Dialog with the values resolved above.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            long restartBackground = backgroundColor;
            Painter restartIcon = iconValue;
            Function0 restartDismiss = dismissAction;
            Function0 restartConfirm = confirmAction;
            boolean restartDivider = showDivider;
            String restartTitle = titleValue;
            String restartText = textValue;
            String restartFirstText = firstText;
            String restartSecondText = secondText;
            // Re-runs the dialog with the same arguments on recomposition
            final class DialogRestart extends Lambda implements Function2 {
                DialogRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Bit 0 is set on the original flags before updateChangedFlags, which makes
                    // the skip test fail. defaultFlags is passed unchanged, so defaulted
                    // parameters are resolved again.
                    DialogKt.Dialog(restartBackground, restartIcon, restartDismiss, restartConfirm, restartDivider,
                            restartTitle, restartText, restartFirstText, restartSecondText, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                }
            }
            scope.updateScope(new DialogRestart());
        }
    }
}
