/*
 * Holds five singleton composable lambdas for the registration screen, each wrapped once in
 * composableLambdaInstance at class load and exposed through a public static field and a getter.
 * One resolves the plus drawable to a painter and passes it on with the theme icon color. Three
 * resolve a string resource (text button, label, second label) and pass it on with the theme text
 * color. The fifth takes a RowScope receiver and does the same with the button string and the icon
 * color. Every body follows one order: skip when the changed mask and the composer allow it,
 * otherwise open a trace event if tracing is active, make its call, then close the trace.
 */
package app.registration.taxforms;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.resources.Drawable2;
import app.resources.StringIds;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrationScreenComposables {
    public static final RegistrationScreenComposables INSTANCE = new RegistrationScreenComposables();
    /**
     * The integer key passed here matches the one this lambda's body gives traceEventStart, so
     * change both together; the same pairing holds for the four fields below.
     */
    public static Function2 iconComposable = ComposableLambdaKt.composableLambdaInstance(-779342815, false, IconLambda.INSTANCE);
    public static Function2 textButtonComposable = ComposableLambdaKt.composableLambdaInstance(1378360680, false, TextButtonLambda.INSTANCE);
    public static Function2 labelComposable = ComposableLambdaKt.composableLambdaInstance(957388959, false, LabelLambda.INSTANCE);
    public static Function2 secondLabelComposable = ComposableLambdaKt.composableLambdaInstance(1222462659, false, SecondLabelLambda.INSTANCE);
    /**
     * Typed as Function3 because its content runs with a RowScope receiver in addition to the
     * composer and mask.
     */
    public static Function3 buttonComposable = ComposableLambdaKt.composableLambdaInstance(71750662, false, ButtonLambda.INSTANCE);

    static final class IconLambda extends Lambda implements Function2<Composer, Integer, Unit> {
        public static final IconLambda INSTANCE = new IconLambda();

        IconLambda() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            // Example: a mask of 2 gives 2 & 11 = 2, so the group is skipped if the composer is
            // skipping; a mask of 0 or 3 fails the test and the body runs.
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // Start and end are each guarded by isTraceInProgress, so no trace call is made when
            // tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-779342815, i, -1, "org.evrania.android.presentation.ui.registration.registrationscreen.ComposableSingletons$RegistrationScreeenKt.lambda-1.<anonymous> (RegistrationScreeen.kt:190)");
            }
            // Resolves the plus drawable to a painter through the composer and passes it on
            // together with the theme icon color.
            o0.a0_2.a(PainterResources_androidKt.painterResource(Drawable2.plus, composer, 0), null, null, ThemeColors.getIconColor(), composer, 3128, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static final class TextButtonLambda extends Lambda implements Function2<Composer, Integer, Unit> {
        public static final TextButtonLambda INSTANCE = new TextButtonLambda();

        TextButtonLambda() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1378360680, i, -1, "org.evrania.android.presentation.ui.registration.registrationscreen.ComposableSingletons$RegistrationScreeenKt.lambda-2.<anonymous> (RegistrationScreeen.kt:228)");
            }
            // Resolves the string resource through the composer on each run and passes it as the
            // first argument with the theme text color; LabelLambda and SecondLabelLambda differ
            // only in their resource and trace key.
            o0.n1_2.b(StringResources_androidKt.stringResource(StringIds.textButtonTitle, composer, 0), null, ThemeColors.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static final class LabelLambda extends Lambda implements Function2<Composer, Integer, Unit> {
        public static final LabelLambda INSTANCE = new LabelLambda();

        LabelLambda() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(957388959, i, -1, "org.evrania.android.presentation.ui.registration.registrationscreen.ComposableSingletons$RegistrationScreeenKt.lambda-3.<anonymous> (RegistrationScreeen.kt:251)");
            }
            o0.n1_2.b(StringResources_androidKt.stringResource(StringIds.labelTitle, composer, 0), null, ThemeColors.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static final class SecondLabelLambda extends Lambda implements Function2<Composer, Integer, Unit> {
        public static final SecondLabelLambda INSTANCE = new SecondLabelLambda();

        SecondLabelLambda() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1222462659, i, -1, "org.evrania.android.presentation.ui.registration.registrationscreen.ComposableSingletons$RegistrationScreeenKt.lambda-4.<anonymous> (RegistrationScreeen.kt:312)");
            }
            o0.n1_2.b(StringResources_androidKt.stringResource(StringIds.secondLabelTitle, composer, 0), null, ThemeColors.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static final class ButtonLambda extends Lambda implements Function3<RowScope, Composer, Integer, Unit> {
        public static final ButtonLambda INSTANCE = new ButtonLambda();

        ButtonLambda() {
            super(3);
        }

        @Override // kotlin.jvm.functions.Function3
        public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
            // Unboxes the Integer mask and delegates to drawButton.
            drawButton(rowScope, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void drawButton(RowScope $this$Button, Composer composer, int i) {
            // The RowScope receiver is only checked for null; the body does not use it otherwise.
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            // (i & 81) ^ 16 is 0 exactly when i & 81 equals 16. Example: a mask of 16 or 18 keeps
            // only bit 16 and may skip, while 17 keeps 17 and the body runs.
            if (((i & 81) ^ 16) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(71750662, i, -1, "org.evrania.android.presentation.ui.registration.registrationscreen.ComposableSingletons$RegistrationScreeenKt.lambda-5.<anonymous> (RegistrationScreeen.kt:387)");
            }
            // Unlike the three text lambdas, this one passes the theme icon color rather than the
            // text color.
            o0.n1_2.b(StringResources_androidKt.stringResource(StringIds.buttonTitle, composer, 0), null, ThemeColors.getIconColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private RegistrationScreenComposables() {
    }

    /**
     * The getters read the public static fields, so each returns whatever its field was last set
     * to.
     */
    public final Function2 getIconComposable() {
        return iconComposable;
    }

    public final Function2 getTextButtonComposable() {
        return textButtonComposable;
    }

    public final Function2 getLabelComposable() {
        return labelComposable;
    }

    public final Function2 getSecondLabelComposable() {
        return secondLabelComposable;
    }

    public final Function3 getButtonComposable() {
        return buttonComposable;
    }
}
