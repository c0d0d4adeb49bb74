/*
 * Draws the password-restore screen with Jetpack Compose. PasswordRestoreScreen checks its
 * arguments, applies AppTheme and the system bar colours, then passes the same five values to
 * Content. Content lays out a top bar with a back button, a header with a title, one email input
 * and a floating continue button. The caller owns the email ValidationResult and the loading flag;
 * Content only reports edits as new ValidationResults through onEmailValueChange and reports
 * clicks through the two Function0 callbacks. A remembered Boolean state, read and written through
 * getStateValue and setStateValue, decides when validation errors are visible: submitting turns it
 * on, and the next edit turns it off.
 */
package app.login2;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.component.DrawHalfCircleKt;
import app.ui.component.FieldValidator;
import app.ui.component.ProgressFloatingActionButton;

import app.extensions.ComposeExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o0.g1_2;
import o0.j1_2;

import app.resources.StringIds;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import app.validation.ValidationResult;

import z.u0_2;

public abstract class PasswordRestoreScreenKt {
    /**
     * Builds the whole screen inside one restart group. The trailing int carries Compose change
     * bits from the caller: three bits per argument starting at bit 1, with bit 0 meaning forced
     * recomposition.
     */
    private static final void Content(final ValidationResult emailValue, final boolean isLoading, final Function1 onEmailValueChange, final Function0 onBackClick, final Function0 onContinueClick, Composer composer, final int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-700501056);
        // Where the caller left an argument's slot at zero (uncertain), the composer compares the
        // argument itself. 4 in the first slot means changed and 2 means same. Each later check
        // repeats this three bits higher (32/16, 256/128, 2048/1024, 16384/8192), and the
        // callbacks are compared by instance.
        if ((i & 14) == 0) {
            i2 = (composerStartRestartGroup.changed(emailValue) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerStartRestartGroup.changed(isLoading) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onEmailValueChange) ? 256 : 128;
        }
        if ((i & 7168) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onBackClick) ? 2048 : 1024;
        }
        if ((57344 & i) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onContinueClick) ? 16384 : 8192;
        }
        // Skips the body only when no forced run is pending and all five slots say same. 46811
        // keeps bit 0 plus the low two bits of each slot, and 9362 is 2+16+128+1024+8192, the same
        // pattern in every slot. Example: an unchanged emailValue with a new onBackClick instance
        // adds 2048 instead of 1024, so the masked value is no longer 9362 and the body runs.
        if ((46811 & i2) == 9362 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-700501056, i2, -1, "org.evrania.android.presentation.ui.passwordrestore.Content (PasswordRestoreScreen.kt:93)");
            }
            // Remembers the error-display flag in the slot table, starting at false, so errors
            // stay hidden until the first submit and survive recompositions.
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (objRememberedValue == composerCompanion.getEmpty()) {
                objRememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // whether validation errors of the email field are shown
            final MutableState mutableState = (MutableState) objRememberedValue;
            Modifier.Companion companion = Modifier.Companion;
            // Modifier chain for the outermost box, ending in the theme background colour.
            Modifier screenModifier = BackgroundKt.b(SizeKt.d(u0_2.b(u0_2.c(u0_2.a(companion))), 0.0f, 1, null), ThemeColors.getBackground(), null, 2, null);
            composerStartRestartGroup.startReplaceableGroup(733328855);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // Opens the outer box. It stays open until the floating button is emitted near the
            // end, which lets that button be placed with boxScope.align over the column.
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.m(), false, composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            Function3 function3MaterializerOf = LayoutKt.a(screenModifier);
            // Fails fast if the composer is not backed by a node applier, before any layout node
            // is created.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Creates a layout node on first composition and reuses the existing one on later
            // passes. The same emission sequence repeats for every row, column and box below.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.a(composerStartRestartGroup);
            Updater.b(nodeComposer, measurePolicyBoxMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.b(nodeComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // Writes the composite key hash to the node only on insertion or when it differs from
            // the remembered value, so unchanged recompositions skip the apply.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            function3MaterializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Vertical column holding the top bar, the header and the form, in that order.
            Modifier columnModifier = SizeKt.f(companion, 0.0f, 1, null);
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), alignmentCompanion.j(), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 constructor2 = companion2.getConstructor();
            Function3 function3MaterializerOf2 = LayoutKt.a(columnModifier);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeComposer2 = Updater.a(composerStartRestartGroup);
            Updater.b(nodeComposer2, measurePolicyColumnMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.b(nodeComposer2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                nodeComposer2.updateRememberedValue(Integer.valueOf(compositeKeyHash2));
                nodeComposer2.apply(Integer.valueOf(compositeKeyHash2), setCompositeKeyHash2);
            }
            function3MaterializerOf2.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Top bar row painted with the surface colour; its only child is the back button.
            Modifier rowModifier = SizeKt.f(BackgroundKt.b(companion, ThemeColors.getSurface(), null, 2, null), 0.0f, 1, null);
            composerStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), alignmentCompanion.k(), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 constructor3 = companion2.getConstructor();
            Function3 function3MaterializerOf3 = LayoutKt.a(rowModifier);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor3);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeComposer3 = Updater.a(composerStartRestartGroup);
            Updater.b(nodeComposer3, measurePolicyRowMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.b(nodeComposer3, currentCompositionLocalMap3, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = companion2.getSetCompositeKeyHash();
            if (nodeComposer3.getInserting() || !Intrinsics.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                nodeComposer3.updateRememberedValue(Integer.valueOf(compositeKeyHash3));
                nodeComposer3.apply(Integer.valueOf(compositeKeyHash3), setCompositeKeyHash3);
            }
            function3MaterializerOf3.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            PasswordRestoreSingletons singletons = PasswordRestoreSingletons.INSTANCE;
            Function2 backIconContent = singletons.getBackIconContent();
            // onBackClick's change bits sit in the 1024 to 7168 range, so shifting right by 9 and
            // masking with 14 moves them into IconButton's first slot. 196608 is 3 in the sixth
            // slot, marking the singleton icon content as static. The mask 30 leaves the second to
            // fifth arguments at their defaults.
            IconButtonKt.IconButton(onBackClick, null, false, null, null, backIconContent, composerStartRestartGroup, ((i2 >> 9) & 14) | 196608, 30);
            // Closes the row's content group, its node and the two groups opened before it. These
            // end calls must mirror the start calls exactly, or the composer's group stack goes
            // out of balance.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Header box. DrawHalfCircle is emitted before the title, so the title is drawn on top
            // of it.
            composerStartRestartGroup.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicyBoxMeasurePolicy2 = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.m(), false, composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 constructor4 = companion2.getConstructor();
            Function3 function3MaterializerOf4 = LayoutKt.a(companion);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor4);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeComposer4 = Updater.a(composerStartRestartGroup);
            Updater.b(nodeComposer4, measurePolicyBoxMeasurePolicy2, companion2.getSetMeasurePolicy());
            Updater.b(nodeComposer4, currentCompositionLocalMap4, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash4 = companion2.getSetCompositeKeyHash();
            if (nodeComposer4.getInserting() || !Intrinsics.areEqual(nodeComposer4.rememberedValue(), Integer.valueOf(compositeKeyHash4))) {
                nodeComposer4.updateRememberedValue(Integer.valueOf(compositeKeyHash4));
                nodeComposer4.apply(Integer.valueOf(compositeKeyHash4), setCompositeKeyHash4);
            }
            function3MaterializerOf4.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            DrawHalfCircleKt.DrawHalfCircle(composerStartRestartGroup, 0);
            Modifier titleWidthModifier = SizeKt.f(companion, 0.0f, 1, null);
            // The value 16 is reused as the Dp for the title, the form and the floating button
            // padding.
            float f = 16;
            float titleTopPadding = Dp.l(f);
            Modifier titleModifier = PaddingKt.m(titleWidthModifier, Dp.l(f), titleTopPadding, Dp.l(f), 0.0f, 8, null);
            // The title string is resolved from the app's string resources during composition.
            String title = StringResources_androidKt.stringResource(StringIds.passwordRestoreTitle, composerStartRestartGroup, 0);
            long titleFontSize = TextUnitKt.getSp(16);
            // 3456 marks the colour and font-size slots as static; 130544 is the default mask for
            // the arguments that are left unset.
            TextKt.b(title, titleModifier, ThemeColors.getOnSurface(), titleFontSize, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 3456, 0, 130544);
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Form column, padded with the shared 16 Dp value.
            Modifier formModifier = PaddingKt.k(companion, Dp.l(f), 0.0f, 2, null);
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicyColumnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.f(), alignmentCompanion.j(), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 constructor5 = companion2.getConstructor();
            Function3 function3MaterializerOf5 = LayoutKt.a(formModifier);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor5);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeComposer5 = Updater.a(composerStartRestartGroup);
            Updater.b(nodeComposer5, measurePolicyColumnMeasurePolicy2, companion2.getSetMeasurePolicy());
            Updater.b(nodeComposer5, currentCompositionLocalMap5, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash5 = companion2.getSetCompositeKeyHash();
            if (nodeComposer5.getInserting() || !Intrinsics.areEqual(nodeComposer5.rememberedValue(), Integer.valueOf(compositeKeyHash5))) {
                nodeComposer5.updateRememberedValue(Integer.valueOf(compositeKeyHash5));
                nodeComposer5.apply(Integer.valueOf(compositeKeyHash5), setCompositeKeyHash5);
            }
            function3MaterializerOf5.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            // A Spacer sized with a Dp of 56 separates the header from the email input.
            SpacerKt.Spacer(SizeKt.g(companion, Dp.l(56)), composerStartRestartGroup, 6);
            Context context = (Context) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Builds the FieldValidator from the local Context once and keeps it in the slot
            // table. Later recompositions reuse it, even if the Context changes.
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == composerCompanion.getEmpty()) {
                objRememberedValue2 = new FieldValidator(context);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            final FieldValidator fieldValidator = (FieldValidator) objRememberedValue2;
            Modifier fieldModifier = BackgroundKt.b(SizeKt.f(companion, 0.0f, 1, null), ThemeColors.getSurfaceVariant(), null, 2, null);
            // The input shows the caller's text, not local state. A typed character appears only
            // after onEmailValueChange leads the caller to pass a new emailValue back.
            String text = emailValue.getText();
            // Editing is disabled while isLoading is true.
            boolean enabled = !isLoading;
            // isError needs both the flag and an invalid emailValue, matching the supporting text,
            // so a valid value never shows error colours.
            boolean isError = getStateValue(mutableState) && !emailValue.isValid();
            TextStyle textStyle = new TextStyle(ThemeColors.getOnSurface(), TextUnitKt.getSp(20), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
            g1_2 textFieldDefaults = g1_2.a;
            long onSurfaceColor = ThemeColors.getOnSurface();
            long primaryColor = ThemeColors.getPrimary();
            // The input's colours are drawn from the theme's onSurface, primary and error colours;
            // the trailing ints record which colour arguments were supplied.
            TextFieldColors textFieldColors = textFieldDefaults.n(0L, 0L, 0L, 0L, 0L, 0L, ThemeColors.getOnSurface(), 0L, null, onSurfaceColor, primaryColor, 0L, ThemeColors.getError(), 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, ThemeColors.getOnSurface(), ThemeColors.getOnSurface(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, composerStartRestartGroup, 806879232, 390, 432, 0, 48, 2141186495, 1023);
            // Only the first KeyboardActions handler (onDone) is supplied; the mask 62 leaves the
            // other five at their defaults.
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, false, KeyboardType.Companion.c(), ImeAction.Companion.b(), null, 19, null);
            // The keyboard-submit handler is rebuilt only when the flag state or onContinueClick
            // changes; otherwise the stored lambda is reused, which keeps the KeyboardActions
            // argument stable.
            composerStartRestartGroup.startReplaceableGroup(511388516);
            boolean zChanged = composerStartRestartGroup.changed(mutableState) | composerStartRestartGroup.changed(onContinueClick);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue3 == composerCompanion.getEmpty()) {
                objRememberedValue3 = new Function1() {
                    @Override
                    public Object invoke(Object obj2) {
                        invoke((KeyboardActionScope) obj2);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(KeyboardActionScope $this$KeyboardActions) {
                        Intrinsics.checkNotNullParameter($this$KeyboardActions, "$this$$receiver");
                        // Turns errors on before calling onContinueClick. If the current value is
                        // invalid, the message is already visible when the caller reacts.
                        PasswordRestoreScreenKt.setStateValue(mutableState, true);
                        onContinueClick.invoke();
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            composerStartRestartGroup.endReplaceableGroup();
            KeyboardActions keyboardActions = new KeyboardActions((Function1) objRememberedValue3, null, null, null, null, null, 62, null);
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            // The edit handler is rebuilt when the flag state, the validator or onEmailValueChange
            // changes.
            boolean zChanged2 = composerStartRestartGroup.changed(mutableState) | composerStartRestartGroup.changed(fieldValidator) | composerStartRestartGroup.changed(onEmailValueChange);
            Object objRememberedValue4 = composerStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue4 == composerCompanion.getEmpty()) {
                objRememberedValue4 = new Function1() {
                    @Override
                    public Object invoke(Object obj2) {
                        invoke((String) obj2);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Each edit hides errors again, then validates the raw text with the
                        // validator's default options and passes the whole result up. Example:
                        // after an invalid submit the message shows; typing one more character
                        // clears it, even if the text is still invalid, until the next submit.
                        PasswordRestoreScreenKt.setStateValue(mutableState, false);
                        ValidationResult validationResult = FieldValidator.validate$default(fieldValidator, it, null, false, false, 14, null);
                        onEmailValueChange.invoke(validationResult);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Passes the caller's text, the remembered edit handler, the enabled and isError
            // flags, the label from the singleton holder, the supporting-text lambda, the keyboard
            // settings and the colours in a single call.
            j1_2.b(text, (Function1) objRememberedValue4, fieldModifier, enabled, false, textStyle, singletons.getEmailLabel(), null, null, null, null, null, ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1223196069, true, new Function2() {
                @Override
                public Object invoke(Object obj2, Object obj3) {
                    invoke((Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i6) {
                    if ((i6 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1223196069, i6, -1, "org.evrania.android.presentation.ui.passwordrestore.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PasswordRestoreScreen.kt:162)");
                    }
                    // Uses the same condition as isError. With the flag on and an invalid value,
                    // it shows emailValue.getError(); in every other case it shows an empty
                    // string, so no message appears.
                    String error = (!PasswordRestoreScreenKt.getStateValue(mutableState) || emailValue.isValid()) ? "" : emailValue.getError();
                    long onSurface = ThemeColors.getOnSurface();
                    TextKt.b(error, null, onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }), isError, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, textFieldColors, composerStartRestartGroup, 1769856, 12779904, 0, 3952528);
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // The floating button is aligned by the outer box scope, not the column, so it is
            // placed over the form. The padding mask 3 leaves the first two padding arguments at
            // their defaults and applies 16 to the other two.
            Modifier alignedModifier = boxScope.align(companion, alignmentCompanion.c());
            float fabBottomPadding = Dp.l(f);
            Modifier modifierPadding = PaddingKt.m(alignedModifier, 0.0f, 0.0f, Dp.l(f), fabBottomPadding, 3, null);
            RoundedCornerShape buttonShape = RoundedCornerShapeKt.getCircleShape();
            long buttonColor = ThemeColors.getOnSurface();
            // Button click handler, built like the keyboard handler: it sets the error flag, then
            // calls onContinueClick, so both submit paths behave the same.
            composerStartRestartGroup.startReplaceableGroup(511388516);
            boolean zChanged3 = composerStartRestartGroup.changed(mutableState) | composerStartRestartGroup.changed(onContinueClick);
            Object objRememberedValue5 = composerStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue5 == composerCompanion.getEmpty()) {
                objRememberedValue5 = new Function0() {
                    @Override
                    public Object invoke() {
                        PasswordRestoreScreenKt.setStateValue(mutableState, true);
                        onContinueClick.invoke();
                        return Unit.INSTANCE;
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // isLoading sits in the second slot of both Content and this call, so its change bits
            // are copied straight through; 24576 marks the colour slot as static.
            ProgressFloatingActionButton.ProgressFloatingActionButton(modifierPadding, isLoading, (Function0) objRememberedValue5, buttonShape, buttonColor, composerStartRestartGroup, (i2 & 112) | 24576, 0);
            // Closes the outer box's content group, node and groups, balancing the starts at the
            // top of the body.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in the body read state. When the composer
        // later reruns this scope, it calls Content with the captured arguments, and i | 1 sets
        // the force bit so the skip check at the top cannot bypass the rerun.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final ValidationResult validationResult = emailValue;
            final boolean loading = isLoading;
            final Function1 function1 = onEmailValueChange;
            final Function0 function0 = onBackClick;
            final Function0 function02 = onContinueClick;
            final int i6 = i;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj2, Object obj3) {
                    invoke((Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i7) {
                    PasswordRestoreScreenKt.Content(validationResult, loading, function1, function0, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                }
            });
        }
    }

    /**
     * Unboxes the flag. The cast holds because this state is created with Boolean.FALSE and only
     * written through setStateValue.
     */
    private static final boolean getStateValue(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Boxes the flag and writes it to snapshot state, which invalidates the readers (isError and
     * the supporting text) so they recompose.
     */
    private static final void setStateValue(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Public entry point. It rejects null for the four object arguments before starting its
     * restart group.
     */
    public static final void PasswordRestoreScreen(final ValidationResult emailValue, final boolean isLoading, final Function1 onEmailValueChange, final Function0 onBackClick, final Function0 onContinueClick, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(emailValue, "emailValue");
        Intrinsics.checkNotNullParameter(onEmailValueChange, "onEmailValueChange");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1867941882);
        if ((i & 14) == 0) {
            i2 = (composerStartRestartGroup.changed(emailValue) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerStartRestartGroup.changed(isLoading) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onEmailValueChange) ? 256 : 128;
        }
        if ((i & 7168) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onBackClick) ? 2048 : 1024;
        }
        if ((i & 57344) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onContinueClick) ? 16384 : 8192;
        }
        // Same skip rule as in Content: the body is skipped only when bit 0 is clear and all five
        // slots report same.
        if ((46811 & i2) == 9362 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1867941882, i2, -1, "org.evrania.android.presentation.ui.passwordrestore.PasswordRestoreScreen (PasswordRestoreScreen.kt:66)");
            }
            final int i3 = i2;
            // Wraps the screen in AppTheme; 384 marks the content lambda's slot as static.
            ThemeKt.AppTheme(false, false, ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1482106435, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i4) {
                    if ((i4 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1482106435, i4, -1, "org.evrania.android.presentation.ui.passwordrestore.PasswordRestoreScreen.<anonymous> (PasswordRestoreScreen.kt:69)");
                    }
                    // Sets the system bar colours from the surface and onBackground theme colours
                    // before the content is drawn; 3510 is 3 in each of the first four slots,
                    // marking those arguments as static.
                    ComposeExtensionsKt.SystemUiColors(ThemeColors.getSurface(), ThemeColors.getOnBackground(), false, false, composer2, 3510);
                    // Forwards the five change slots unchanged, so Content can skip when this
                    // screen's caller passed the same values.
                    PasswordRestoreScreenKt.Content(emailValue, isLoading, onEmailValueChange, onBackClick, onContinueClick, composer2, (i3 & 14) | (i3 & 112) | (i3 & 896) | (i3 & 7168) | (57344 & i3));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }), composerStartRestartGroup, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reruns PasswordRestoreScreen with the captured arguments when its scope is invalidated,
        // forcing the run through bit 0.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final int i4 = i;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i5) {
                    PasswordRestoreScreenKt.PasswordRestoreScreen(emailValue, isLoading, onEmailValueChange, onBackClick, onContinueClick, composer2, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                }
            });
        }
    }
}
