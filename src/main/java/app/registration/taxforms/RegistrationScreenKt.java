/*
 * Builds the registration form with Compose. RegistrationScreen checks its arguments, wraps
 * Content in ThemeKt.AppTheme and re-packs its change-flag words into Content's different
 * parameter order. Content lays out a header row, then a scrollable card with e-mail and full-name
 * fields, a company switch, an INN field with a row of tax forms drawn only while hasCompany is
 * false, a legal-terms text with a switch, and a continue button. Each field's error shows only
 * while its remembered flag is set and its FieldState is invalid: typing clears that field's flag,
 * and Continue sets all three. The INN handler adds or removes PATENT in a remembered tax-form
 * list by input length, and TaxItem draws one form coloured by selection.
 */
package app.registration.taxforms;

import a1.v_2;

import ae.o_2;
import ae.u_2;

import android.content.Context;

import androidx.compose.ui.platform.f1_2;

import c1.h_2;

import d2.a0_2;
import d2.h0_2;

import input.AnnotatedTextBuilder;
import input.InputValidator;

import java.util.List;

import me.l_2;
import me.q_2;

import model.FieldState;

import ne.e0_2;
import kotlin.jvm.internal.Intrinsics;

import o0.c1_2;
import o0.d1_2;
import o0.e1_2;
import o0.j1_2;
import o0.n1_2;
import o0.z_2;

import o2.k_2;

import org.evrania.android.data.model.registration.TaxForm;

import p2.y_2;

import q0.a4_2;
import q0.j2_2;
import q0.j_2;
import q0.l3_2;
import q0.m_2;
import q0.p1_2;
import q0.p_2;
import q0.t2_2;
import q0.v2_2;
import q0.x_2;

import resources.Strings;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import ui.ComposeUtils;

import unnamed.InnTransformation;

import v.p0_2;
import v.q0_2;

import v1.g0_2;
import v1.w_2;

import z.i0_2;
import z.j0_2;

/**
 * Holds only static members. Apart from RegistrationScreen, the public members are forwarders and
 * getters called by the local handler classes and by ItemContentFunction.
 */
public abstract class RegistrationScreenKt {

    /**
     * Digit pattern for INN text of up to ten digits, read through getInn10Pattern by
     * InnChangeHandler. That handler drops any text for which neither pattern's a() returns true.
     */
    private static final we.f_2 inn10Pattern = new we.f_2("^[0-9]{0,10}");
    /**
     * Same for up to twelve digits. Twelve is also the input length at which the handler puts
     * TaxForm.PATENT into the list.
     */
    private static final we.f_2 inn12Pattern = new we.f_2("^[0-9]{0,12}");

    /**
     * Keeps no state of its own. It only decides whether to redraw, then delegates to Content
     * inside AppTheme. changed and changed1 carry 3-bit flag slots in this method's parameter
     * order: ten in the first word (email through onFioChange) and six in the second
     * (onEmailChange through onLegalConditionsChange).
     */
    public static final void RegistrationScreen(FieldState email, FieldState fio, FieldState inn, boolean hasCompany,
                                                boolean legalConditionsAccepted,
                                                ye.c_2 selectedTaxItems, l_2 onInnChange, l_2 onLegalClick,
                                                l_2 onHasCompanyChange, l_2 onFioChange,
                                                l_2 onEmailChange, me.a_2 onBackClick, me.a_2 onContinueClick,
                                                l_2 onTaxClick, me.a_2 unselectAllItems,
                                                l_2 onLegalConditionsChange, m_2 composer, int changed, int changed1) {
        // Fails fast on a null in any of the fourteen reference parameters, before any composer
        // call. hasCompany and legalConditionsAccepted are primitives, and composer itself is not
        // checked.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(fio, "fio");
        Intrinsics.checkNotNullParameter(inn, "inn");
        Intrinsics.checkNotNullParameter(selectedTaxItems, "selectedTaxItems");
        Intrinsics.checkNotNullParameter(onInnChange, "onInnChange");
        Intrinsics.checkNotNullParameter(onLegalClick, "onLegalClick");
        Intrinsics.checkNotNullParameter(onHasCompanyChange, "onHasCompanyChange");
        Intrinsics.checkNotNullParameter(onFioChange, "onFioChange");
        Intrinsics.checkNotNullParameter(onEmailChange, "onEmailChange");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Intrinsics.checkNotNullParameter(onTaxClick, "onTaxClick");
        Intrinsics.checkNotNullParameter(unselectAllItems, "unselectAllItems");
        Intrinsics.checkNotNullParameter(onLegalConditionsChange, "onLegalConditionsChange");
        // All later queries go to composerImpl, the object returned by composer.r for key
        // -2094440750. The same key is reported to p_2.S below.
        m_2 composerImpl = composer.r(-2094440750);
        int dirtyAcc = changed;
        // A slot is filled only when the caller left it zero. composerImpl.R for values, c for
        // booleans or l for callbacks picks between the lower flag and its double, e.g. 2 or 4 for
        // email and 16 or 32 for fio. A non-zero caller slot is kept exactly as given.
        if ((changed & 0xe) == 0) {
            dirtyAcc = changed | (!composerImpl.R(email) ? 2 : 4);
        }
        if ((changed & 0x70) == 0) {
            dirtyAcc |= (!composerImpl.R(fio) ? 16 : 32);
        }
        if ((changed & 0x380) == 0) {
            dirtyAcc |= (!composerImpl.R(inn) ? 128 : 256);
        }
        if ((changed & 0x1c00) == 0) {
            dirtyAcc |= (!composerImpl.c(hasCompany) ? 1024 : 2048);
        }
        if ((changed & 0xe000) == 0) {
            dirtyAcc |= (!composerImpl.c(legalConditionsAccepted) ? 8192 : 16384);
        }
        if ((changed & 0x70000) == 0) {
            dirtyAcc |= (!composerImpl.R(selectedTaxItems) ? 65536 : 131072);
        }
        if ((changed & 0x380000) == 0) {
            dirtyAcc |= (!composerImpl.l(onInnChange) ? 524288 : 1048576);
        }
        if ((changed & 0x1c00000) == 0) {
            dirtyAcc |= (!composerImpl.l(onLegalClick) ? 4194304 : 8388608);
        }
        if ((changed & 0xe000000) == 0) {
            dirtyAcc |= (!composerImpl.l(onHasCompanyChange) ? 33554432 : 67108864);
        }
        // The tenth slot, for onFioChange, occupies 0x70000000. Its flags 268435456 and 536870912
        // are 2 and 4 shifted left by 27.
        int dirty = (changed & 0x70000000) == 0
                ? dirtyAcc | (!composerImpl.l(onFioChange) ? 268435456 : 536870912) : dirtyAcc;
        // The second word restarts the scheme at slot 0 for the six remaining callbacks: 2 or 4
        // for onEmailChange, up to 65536 or 131072 for onLegalConditionsChange.
        int dirtyAcc1 = changed1;
        if ((changed1 & 0xe) == 0) {
            dirtyAcc1 = changed1 | (!composerImpl.l(onEmailChange) ? 2 : 4);
        }
        if ((changed1 & 0x70) == 0) {
            dirtyAcc1 |= (!composerImpl.l(onBackClick) ? 16 : 32);
        }
        if ((changed1 & 0x380) == 0) {
            dirtyAcc1 |= (!composerImpl.l(onContinueClick) ? 128 : 256);
        }
        if ((changed1 & 0x1c00) == 0) {
            dirtyAcc1 |= (!composerImpl.l(onTaxClick) ? 1024 : 2048);
        }
        if ((changed1 & 0xe000) == 0) {
            dirtyAcc1 |= (!composerImpl.l(unselectAllItems) ? 8192 : 16384);
        }
        int dirty1 = (changed1 & 0x70000) == 0
                ? dirtyAcc1 | (!composerImpl.l(onLegalConditionsChange) ? 65536 : 131072) : dirtyAcc1;
        // The masks test bit 0 plus the lowest and highest bit of every slot. Equality needs bit 0
        // clear and each slot's lowest flag set, so the constants are sums of lowest flags:
        // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378, and
        // 2+16+128+1024+8192+65536 = 74898. Any slot holding 4 breaks equality and forces the body
        // to run.
        if ((dirty & 0x5b6db6db) == 306783378 && (0x5b6db & dirty1) == 74898 && composerImpl.u()) {
            composerImpl.A();
        } else {
            // p_2.S, and the matching p_2.R at the end of the branch, run only while p_2.G() is
            // true. They receive the method key, both flag words and a label string.
            if (p_2.G()) {
                p_2.S(-2094440750, dirty, dirty1, "org.evrania.android.presentation.ui.registration.registrationscreen.RegistrationScreen (RegistrationScreeen.kt:85)");
            }
            // Content lambda handed to AppTheme. It captures all sixteen non-composer parameters
            // plus dirty and dirty1 from this call, so it draws with exactly the values this
            // invocation received.
            final class ScreenContent extends ne.o_2 implements me.p_2 {
                ScreenContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    // Bridge from the untyped interface: unboxes the Number flag, runs the typed
                    // overload and returns ae.z_2.a.
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 contentComposer, int contentChanged) {
                    // (contentChanged & 0xb) == 2 needs bit 1 set and bits 0 and 3 clear. Only
                    // then, and with contentComposer.u() true, is the form left undrawn.
                    if ((contentChanged & 0xb) == 2 && contentComposer.u()) {
                        contentComposer.A();
                    } else {
                        if (p_2.G()) {
                            p_2.S(1396402939, contentChanged, -1,
                                    "org.evrania.android.presentation.ui.registration.registrationscreen.RegistrationScreen.<anonymous> (RegistrationScreeen.kt:89)");
                        }
                        // Both bar colours are set to ThemeColors.dark() before the form is drawn.
                        ComposeUtils.SystemBarsColors(ThemeColors.dark(), ThemeColors.dark(), false, false, contentComposer, 3510);
                        // Content's parameter order differs, so each slot is moved.
                        // onHasCompanyChange goes from slot 8 to 7 (>> 3), onBackClick from the
                        // second word's 0x70 to 0xe000000 (<< 21, so 32 becomes 67108864),
                        // onLegalClick from slot 7 to 9 (<< 6), and onFioChange into the second
                        // word's slot 0 (>> 27). onTaxClick and unselectAllItems swap slots 3 and
                        // 4 of the second word. Unmoved slots are copied with a plain mask.
                        access$Content(email, fio, inn, hasCompany, legalConditionsAccepted, selectedTaxItems,
                                onInnChange, onHasCompanyChange, onBackClick, onLegalClick, onFioChange, onEmailChange,
                                onContinueClick, unselectAllItems, onTaxClick, onLegalConditionsChange, contentComposer,
                                dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | dirty & 0x70000
                                | 0x380000 & dirty | dirty >> 3 & 0x1c00000 | dirty1 << 21 & 0xe000000 | dirty << 6 & 0x70000000,
                                dirty >> 27 & 0xe | dirty1 << 3 & 0x70 | dirty1 & 0x380 | dirty1 >> 3 & 0x1c00 | dirty1 << 3 & 0xe000
                                | dirty1 & 0x70000);
                        if (p_2.G()) {
                            p_2.R();
                        }
                    }
                }
            }
            // ScreenContent is wrapped by y0.c_2.b under key 1396402939, the same key it reports
            // to p_2.S, and passed to ThemeKt.AppTheme with two false flags and fixed words 384
            // and 3.
            ThemeKt.AppTheme(false, false, y0.c_2.b(composerImpl, 1396402939, true, new ScreenContent()), composerImpl, 384, 3);
            if (p_2.G()) {
                p_2.R();
            }
        }
        // composerImpl.y() may return null, and only a non-null result gets ScreenRecomposeBlock.
        // That block calls RegistrationScreen again with the same captured arguments, passing
        // changed with bit 0 set and both words through j2_2.a.
        t2_2 endRestartGroup = composerImpl.y();
        if (endRestartGroup != null) {
            final class ScreenRecomposeBlock extends ne.o_2 implements me.p_2 {
                ScreenRecomposeBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                /**
                 * Uses the restartComposer it is given but the original changed and changed1, not
                 * the dirty words computed here.
                 */
                public final void invoke(m_2 restartComposer, int force) {
                    RegistrationScreen(email, fio, inn, hasCompany, legalConditionsAccepted, selectedTaxItems,
                            onInnChange, onLegalClick, onHasCompanyChange, onFioChange, onEmailChange, onBackClick,
                            onContinueClick, onTaxClick, unselectAllItems, onLegalConditionsChange, restartComposer,
                            j2_2.a(changed | 1), j2_2.a(changed1));
                }
            }
            endRestartGroup.a(new ScreenRecomposeBlock());
        }
    }

    /**
     * Builds the form body. Flag slots follow this method's own order: slot 7 of changed is
     * onHasCompanyChange, slot 8 onBackClick, slot 9 onLegalConditionsClick, and changed1 begins
     * with onFioChange. The tax-form list, the three error flags and the validator are held
     * through composerImpl's g/I pairs, not taken from the caller.
     */
    private static final void Content(FieldState email,
                               FieldState fio,
                               FieldState inn,
                               boolean hasCompany,
                               boolean legalConditionsAccepted,
                               ye.c_2 selectedTaxItems,
                               l_2 onInnChange,
                               l_2 onHasCompanyChange,
                               me.a_2 onBackClick,
                               l_2 onLegalConditionsClick,
                               l_2 onFioChange,
                               l_2 onEmailChange,
                               me.a_2 onContinueClick,
                               me.a_2 onUnselectAllItemsClick,
                               l_2 onTaxItemSelect,
                               l_2 onToggleLegalConditions,
                               m_2 composer,
                               int changed,
                               int changed1) {
        // dirty and dirty1 start as the caller's words and gain a flag only in slots the caller
        // left at zero. Content uses R ? 4 : 2 where RegistrationScreen writes !R ? 2 : 4; the
        // values are the same.
        int dirty = changed;
        int dirty1 = changed1;
        m_2 composerImpl = composer.r(544731178);
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.R(email) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.R(fio) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.R(inn) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.c(hasCompany) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.c(legalConditionsAccepted) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.R(selectedTaxItems) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.l(onInnChange) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.l(onHasCompanyChange) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.l(onBackClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= composerImpl.l(onLegalConditionsClick) ? 536870912 : 268435456;
        }
        if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerImpl.l(onFioChange) ? 4 : 2);
        }
        if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.l(onEmailChange) ? 32 : 16;
        }
        if ((changed1 & 0x380) == 0) {
            dirty1 |= composerImpl.l(onContinueClick) ? 256 : 128;
        }
        if ((changed1 & 0x1c00) == 0) {
            dirty1 |= composerImpl.l(onUnselectAllItemsClick) ? 2048 : 1024;
        }
        if ((changed1 & 0xe000) == 0) {
            dirty1 |= composerImpl.l(onTaxItemSelect) ? 16384 : 8192;
        }
        if ((changed1 & 0x70000) == 0) {
            dirty1 |= composerImpl.l(onToggleLegalConditions) ? 131072 : 65536;
        }
        // Same skip test as RegistrationScreen: bit 0 clear, every slot's lowest flag set and
        // highest clear in both words, and composerImpl.u() true.
        if ((dirty & 0x5b6db6db) == 306783378 && (0x5b6db & dirty1) == 74898 && composerImpl.u()) {
            composerImpl.A();
        } else {
            if (p_2.G()) {
                p_2.S(544731178, dirty, dirty1, "org.evrania.android.presentation.ui.registration.registrationscreen.Content (RegistrationScreeen.kt:135)");
            }
            // taxForms.s receives the remembered list. InnChangeHandler and TaxFormsRow both read
            // s, so additions and removals made by the handler are in the same object the row
            // enumerates.
            e0_2 taxForms = new e0_2();
            composerImpl.e(-492369756);
            Object rememberedTaxForms = composerImpl.g();
            m_2.a_2 composerCompanion = m_2.a;
            // A list is created only when composerImpl.g() returns composerCompanion.a();
            // otherwise the object already returned is used as is. It starts as USN, ENVD, OSNO,
            // which puts index 2 between ENVD and OSNO for PATENT.
            if (rememberedTaxForms == composerCompanion.a()) {
                rememberedTaxForms = l3_2.g(new TaxForm[]{TaxForm.USN, TaxForm.ENVD, TaxForm.OSNO});
                composerImpl.I(rememberedTaxForms);
            }
            composerImpl.N();
            taxForms.s = rememberedTaxForms;
            // links has a single entry combining a fixed escaped phrase with the
            // Strings.personalDataLink resource. AnnotatedTextBuilder.build gets it with
            // Strings.legalConditionsText, the tag "link" and a style built from k_2.b.d(). The
            // tap handler below reads termsLinkText.
            o_2[] links = new o_2[1];
            String personalDataLink = a2.f_2.a(Strings.personalDataLink, composerImpl, 0);
            links[0] = u_2.a("\u0443\u0441\u043b\u043e\u0432\u0438\u044f \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445",
                    personalDataLink);
            d2.d_2 termsLinkText = AnnotatedTextBuilder.build(a2.f_2.a(Strings.legalConditionsText, composerImpl, 0), links, "link",
                    new a0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k_2.b.d(), null, null,
                            null, 61439, null), composerImpl, 3520, 0);
            // scrollState is created before the layout and handed to p0_2.d for the scrollable
            // column.
            q0_2 scrollState = p0_2.a(0, composerImpl, 0, 1);
            composerImpl.e(-492369756);
            // Three separate flags, each starting at Boolean.FALSE, so no field shows an error
            // before Continue is pressed. Each uses the same g/I pattern as the tax-form list.
            Object rememberedEmailError = composerImpl.g();
            if (rememberedEmailError == composerCompanion.a()) {
                rememberedEmailError = l3_2.j(Boolean.FALSE, null, 2, null);
                composerImpl.I(rememberedEmailError);
            }
            composerImpl.N();
            p1_2 emailErrorState = (p1_2) rememberedEmailError;
            composerImpl.e(-492369756);
            Object rememberedFioError = composerImpl.g();
            if (rememberedFioError == composerCompanion.a()) {
                rememberedFioError = l3_2.j(Boolean.FALSE, null, 2, null);
                composerImpl.I(rememberedFioError);
            }
            composerImpl.N();
            p1_2 fioErrorState = (p1_2) rememberedFioError;
            composerImpl.e(-492369756);
            Object rememberedInnError = composerImpl.g();
            if (rememberedInnError == composerCompanion.a()) {
                rememberedInnError = l3_2.j(Boolean.FALSE, null, 2, null);
                composerImpl.I(rememberedInnError);
            }
            composerImpl.N();
            p1_2 innErrorState = (p1_2) rememberedInnError;
            // context is read on every pass, but it is used only when a new InputValidator has to
            // be created for the remembered slot.
            Context context = (Context) composerImpl.C(f1_2.g());
            composerImpl.e(-492369756);
            Object rememberedValidator = composerImpl.g();
            if (rememberedValidator == composerCompanion.a()) {
                rememberedValidator = new InputValidator(context);
                composerImpl.I(rememberedValidator);
            }
            composerImpl.N();
            InputValidator inputValidator = (InputValidator) rememberedValidator;
            // One colour set, built from accent, accentLight, background and neutral, is shared by
            // the company switch and the legal-terms switch.
            c1_2 switchColors = d1_2.a.b(ThemeColors.accent(), ThemeColors.accentLight(), 0L, 0L, ThemeColors.background(), ThemeColors.neutral(),
                    ThemeColors.neutral(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 1794102, (d1_2.c | 0) << 18, 65420);

            // Outer column: header row and scrollable content
            composerImpl.e(-483455358);
            // modifier is the base from which every modifier chain in this method is built.
            h_2.a_2 modifier = h_2.a_5;
            z.b_2 arrangement = z.b_2.a;
            z.b_2.m_2 top = arrangement.f();
            c1.b_2.a_2 alignment = c1.b_2.a;
            // The same sequence follows for the outer column and repeats for each row and column
            // below, with its own key, policy and modifier: open two groups, guard, start the
            // node, write policy and locals, then set the hash.
            g0_2 columnPolicy = z.i_2.a(top, alignment.j(), composerImpl, 0);
            composerImpl.e(-1323940314);
            int columnHash = j_2.a(composerImpl, 0);
            x_2 columnLocals = composerImpl.F();
            x1.g_2.a_2 nodeFactory = x1.g_2.t;
            me.a_2 columnConstructor = nodeFactory.a();
            q_2 columnContent = w_2.a(modifier);
            // When composerImpl.w() is not a q0.f_2, j_2.c() is called before the node is started.
            // The same guard precedes each node below.
            if (!(composerImpl.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composerImpl.t();
            // composerImpl.n() chooses between Q(columnConstructor) and H(). The updater writes
            // columnPolicy and columnLocals in both cases.
            if (composerImpl.n()) {
                composerImpl.Q(columnConstructor);
            } else {
                composerImpl.H();
            }
            m_2 columnUpdater = a4_2.a(composerImpl);
            a4_2.b(columnUpdater, columnPolicy, nodeFactory.c());
            a4_2.b(columnUpdater, columnLocals, nodeFactory.e());
            me.p_2 columnSetHash = nodeFactory.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.g(), columnHash)) {
                columnUpdater.I(columnHash);
                columnUpdater.B(columnHash, columnSetHash);
            }
            // Runs the column's modifier content, then opens group 2058660585. This column's four
            // closing calls come only at the very end of the branch, after the continue button.
            columnContent.invoke(v2_2.a(v2_2.b(composerImpl)), composerImpl, 0);
            composerImpl.e(2058660585);
            z.l_2 columnScope = z.l_2.a;

            // Header row with back button and title
            h_2 headerModifier = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.q_2.f(modifier, 0.0F, 1, null),
                    ThemeColors.dark(), null, 2, null);
            // Header row: arrangement.e() with alignment.k(), on a full-width dark background.
            composerImpl.e(693286680);
            g0_2 headerPolicy = z.g0_2.a(arrangement.e(), alignment.k(), composerImpl, 0);
            composerImpl.e(-1323940314);
            int headerHash = j_2.a(composerImpl, 0);
            x_2 headerLocals = composerImpl.F();
            me.a_2 headerConstructor = nodeFactory.a();
            q_2 headerContent = w_2.a(headerModifier);
            if (!(composerImpl.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composerImpl.t();
            if (composerImpl.n()) {
                composerImpl.Q(headerConstructor);
            } else {
                composerImpl.H();
            }
            m_2 headerUpdater = a4_2.a(composerImpl);
            a4_2.b(headerUpdater, headerPolicy, nodeFactory.c());
            a4_2.b(headerUpdater, headerLocals, nodeFactory.e());
            me.p_2 headerSetHash = nodeFactory.b();
            if (headerUpdater.n() || !Intrinsics.areEqual(headerUpdater.g(), headerHash)) {
                headerUpdater.I(headerHash);
                headerUpdater.B(headerHash, headerSetHash);
            }
            headerContent.invoke(v2_2.a(v2_2.b(composerImpl)), composerImpl, 0);
            composerImpl.e(2058660585);
            i0_2 rowScope = j0_2.a;
            float padding16 = 16;
            h_2 backButtonModifier = androidx.compose.foundation.layout.n_2.k(modifier, p2.i_2.l(padding16), 0.0F, 2, null);
            ComposableSingletons$RegistrationScreeenKt composableSingletons = ComposableSingletons$RegistrationScreeenKt.INSTANCE;
            // dirty >> 24 & 0xe moves onBackClick's flags from slot 8 (0xe000000) into the first
            // slot of z_2.a, e.g. 67108864 becomes 4. 0x30030 is OR-ed in as fixed bits, and the
            // back content comes from ComposableSingletons.
            z_2.a(onBackClick, backButtonModifier, false, null, null, composableSingletons.backButtonContent(), composerImpl,
                    dirty >> 24 & 0xe | 0x30030, 28);
            // The title is placed with alignment.h() inside the row, in ThemeColors.light() at
            // size 18 with weight i2.q_2.v.c().
            h_2 headerTextModifier = rowScope.b(modifier, alignment.h());
            String title = a2.f_2.a(Strings.registrationTitle, composerImpl, 0);
            i2.q_2 titleWeight = i2.q_2.v.c();
            long titleSize = y_2.f(18);
            n1_2.b(title, headerTextModifier, ThemeColors.light(), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 200064, 0, 131024);
            // Closes, innermost first, the four things opened for the header row, so the next
            // layout is a sibling of the header inside the outer column.
            composerImpl.N();
            composerImpl.O();
            composerImpl.N();
            composerImpl.N();

            // Scrollable column
            h_2 verticalScrollModifier = p0_2.d(androidx.compose.foundation.c_2.b(modifier, ThemeColors.background(), null, 2, null),
                    scrollState, false, null, false, 14, null);
            // Second child of the outer column: a column on the background colour, scrolled
            // through scrollState, which holds the card and then the continue button.
            composerImpl.e(-483455358);
            g0_2 scrollPolicy = z.i_2.a(arrangement.f(), alignment.j(), composerImpl, 0);
            composerImpl.e(-1323940314);
            int scrollHash = j_2.a(composerImpl, 0);
            x_2 scrollLocals = composerImpl.F();
            me.a_2 scrollConstructor = nodeFactory.a();
            q_2 scrollContent = w_2.a(verticalScrollModifier);
            if (!(composerImpl.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composerImpl.t();
            if (composerImpl.n()) {
                composerImpl.Q(scrollConstructor);
            } else {
                composerImpl.H();
            }
            m_2 scrollUpdater = a4_2.a(composerImpl);
            a4_2.b(scrollUpdater, scrollPolicy, nodeFactory.c());
            a4_2.b(scrollUpdater, scrollLocals, nodeFactory.e());
            me.p_2 scrollSetHash = nodeFactory.b();
            if (scrollUpdater.n() || !Intrinsics.areEqual(scrollUpdater.g(), scrollHash)) {
                scrollUpdater.I(scrollHash);
                scrollUpdater.B(scrollHash, scrollSetHash);
            }
            scrollContent.invoke(v2_2.a(v2_2.b(composerImpl)), composerImpl, 0);
            composerImpl.e(2058660585);

            // Card with the form fields
            h_2 cardOuterModifier = androidx.compose.foundation.layout.n_2.i(androidx.compose.foundation.layout.q_2.f(modifier, 0.0F, 1,
                    null), p2.i_2.l(padding16));
            // The card is full width, inset by 16, and drawn in the light colour with corners of
            // cornerRadius (8). n_2.l then applies inner spacing of 16, 32, 16 and 16 in that
            // argument order.
            long cardColor = ThemeColors.light();
            float cornerRadius = 8;
            h_2 cardBackgroundModifier = androidx.compose.foundation.c_2.a(cardOuterModifier, cardColor, g0.g_2.c(p2.i_2.l(cornerRadius)));
            float cardStart = p2.i_2.l(padding16);
            float padding32 = 32;
            h_2 cardModifier = androidx.compose.foundation.layout.n_2.l(cardBackgroundModifier, cardStart, p2.i_2.l(padding32),
                    p2.i_2.l(padding16), p2.i_2.l(padding16));
            composerImpl.e(-483455358);
            g0_2 cardPolicy = z.i_2.a(arrangement.f(), alignment.j(), composerImpl, 0);
            composerImpl.e(-1323940314);
            int cardHash = j_2.a(composerImpl, 0);
            x_2 cardLocals = composerImpl.F();
            me.a_2 cardConstructor = nodeFactory.a();
            q_2 cardContent = w_2.a(cardModifier);
            if (!(composerImpl.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composerImpl.t();
            if (composerImpl.n()) {
                composerImpl.Q(cardConstructor);
            } else {
                composerImpl.H();
            }
            m_2 cardUpdater = a4_2.a(composerImpl);
            a4_2.b(cardUpdater, cardPolicy, nodeFactory.c());
            a4_2.b(cardUpdater, cardLocals, nodeFactory.e());
            me.p_2 cardSetHash = nodeFactory.b();
            if (cardUpdater.n() || !Intrinsics.areEqual(cardUpdater.g(), cardHash)) {
                cardUpdater.I(cardHash);
                cardUpdater.B(cardHash, cardSetHash);
            }
            cardContent.invoke(v2_2.a(v2_2.b(composerImpl)), composerImpl, 0);
            composerImpl.e(2058660585);

            // E-mail field
            h_2 emailModifier = androidx.compose.foundation.layout.q_2.f(modifier, 0.0F, 1, null);
            // emailError needs both the remembered flag and email.isValid() being false. An
            // invalid address therefore stays unmarked until Continue sets the flag.
            String emailValue = email.getValue();
            boolean emailError = isEmailErrorShown(emailErrorState) && !email.isValid();
            long emailFontSize = y_2.f(16);
            long emailColor = ThemeColors.dark();
            h0_2 emailStyle = new h0_2(emailColor, emailFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777212, null);
            composerImpl.e(1618982084);
            // Despite its name, this is the OR of composerImpl.R over the three captured values.
            // The handler is rebuilt when it is true or when the slot equals
            // composerCompanion.a(). The non-short-circuit | runs all three R calls on every pass.
            boolean emailInvalid = composerImpl.R(emailErrorState) | composerImpl.R(inputValidator) | composerImpl.R(onEmailChange);
            Object onEmailValueChange = composerImpl.g();
            if (emailInvalid || onEmailValueChange == composerCompanion.a()) {
                final class EmailChangeHandler extends ne.o_2 implements l_2 {
                    EmailChangeHandler() {
                        super(1);
                    }

                    /**
                     * Clears the e-mail flag before validating, so the message stays hidden while
                     * the user edits. The resulting FieldState goes to onEmailChange. The field
                     * displays email.getValue(), so what it shows depends on the caller storing
                     * that state.
                     */
                    public final void handle(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        access$setEmailErrorShown(emailErrorState, false);
                        // E-mail is validated with no input type and both flags false. The FIO
                        // handler passes InputType.FIO and true.
                        FieldState state = InputValidator.validate$default(inputValidator, it, null, false, false, 14, null);
                        onEmailChange.invoke(state);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((String) o);
                        return ae.z_2.a;
                    }
                }
                onEmailValueChange = new EmailChangeHandler();
                composerImpl.I(onEmailValueChange);
            }
            composerImpl.N();
            final class EmailSupportingText extends ne.o_2 implements me.p_2 {
                EmailSupportingText() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 textComposer, int textChanged) {
                    if ((textChanged & 0xb) == 2 && textComposer.u()) {
                        textComposer.A();
                    } else {
                        if (p_2.G()) {
                            p_2.S(-1229568267, textChanged, -1,
                                    "org.evrania.android.presentation.ui.registration.registrationscreen.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegistrationScreeen.kt:231)");
                        }
                        // Uses the same condition as emailError to choose email.getError(), so the
                        // message and the field's error flag switch together.
                        n1_2.b(access$isEmailErrorShown(emailErrorState) && !email.isValid() ? email.getError() : "", null, ThemeColors.dark(), 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 384, 0, 131066);
                        if (p_2.G()) {
                            p_2.R();
                        }
                    }
                }
            }
            // Wires the field: value, remembered handler, full-width modifier, 16-unit dark style,
            // label from ComposableSingletons, and EmailSupportingText under key -1229568267, the
            // key it reports to p_2.S, followed by emailError.
            j1_2.b(emailValue, (l_2) onEmailValueChange, emailModifier, false, false, emailStyle, composableSingletons.emailLabel(),
                    null, null, null, null, null,
                    y0.c_2.b(composerImpl, -1229568267, true, new EmailSupportingText()), emailError, null, null, null, false, 0, 0,
                    null, null, null, composerImpl, 1573248, 384, 0, 8376216);

            // Full name field
            h_2 fioModifier = androidx.compose.foundation.layout.q_2.f(modifier, 0.0F, 1, null);
            String fioValue = fio.getValue();
            // Same rule as e-mail: the flag must be set and fio.isValid() false.
            boolean fioError = isFioErrorShown(fioErrorState) && !fio.isValid();
            long fioFontSize = y_2.f(16);
            long fioColor = ThemeColors.dark();
            h0_2 fioStyle = new h0_2(fioColor, fioFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777212, null);
            composerImpl.e(1618982084);
            // Same rebuild rule as the e-mail handler, keyed on fioErrorState, inputValidator and
            // onFioChange.
            boolean fioInvalid = composerImpl.R(fioErrorState) | composerImpl.R(inputValidator) | composerImpl.R(onFioChange);
            Object onFioValueChange = composerImpl.g();
            if (fioInvalid || onFioValueChange == composerCompanion.a()) {
                final class FioChangeHandler extends ne.o_2 implements l_2 {
                    FioChangeHandler() {
                        super(1);
                    }

                    public final void handle(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        access$setFioErrorShown(fioErrorState, false);
                        // Clears the FIO flag first, then validates as
                        // InputValidator.InputType.FIO with the first flag true before passing the
                        // state to onFioChange.
                        FieldState state = InputValidator.validate$default(inputValidator, it, InputValidator.InputType.FIO, true, false, 8, null);
                        onFioChange.invoke(state);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((String) o);
                        return ae.z_2.a;
                    }
                }
                onFioValueChange = new FioChangeHandler();
                composerImpl.I(onFioValueChange);
            }
            composerImpl.N();
            final class FioSupportingText extends ne.o_2 implements me.p_2 {
                FioSupportingText() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 textComposer, int textChanged) {
                    if ((textChanged & 0xb) == 2 && textComposer.u()) {
                        textComposer.A();
                    } else {
                        if (p_2.G()) {
                            p_2.S(-1296395540, textChanged, -1,
                                    "org.evrania.android.presentation.ui.registration.registrationscreen.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegistrationScreeen.kt:253)");
                        }
                        // Same condition as fioError, choosing fio.getError() for the supporting
                        // text.
                        n1_2.b(access$isFioErrorShown(fioErrorState) && !fio.isValid() ? fio.getError() : "", null, ThemeColors.dark(), 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 384, 0, 131066);
                        if (p_2.G()) {
                            p_2.R();
                        }
                    }
                }
            }
            j1_2.b(fioValue, (l_2) onFioValueChange, fioModifier, false, false, fioStyle, composableSingletons.fioLabel(),
                    null, null, null, null, null,
                    y0.c_2.b(composerImpl, -1296395540, true, new FioSupportingText()), fioError, null, null, null, false, 0, 0,
                    null, null, null, composerImpl, 1573248, 384, 0, 8376216);

            // "Has company" row with a switch
            h_2 companyRowModifier = androidx.compose.foundation.layout.q_2.f(modifier, 0.0F, 1, null);
            // The company row spreads its label and switch with arrangement.d() and centres them
            // with alignment.h(). The row policy call passes 54 instead of 0.
            z.b_2.f_2 spaceBetween = arrangement.d();
            c1.b_2.c_2 centerVertically = alignment.h();
            composerImpl.e(693286680);
            g0_2 companyRowPolicy = z.g0_2.a(spaceBetween, centerVertically, composerImpl, 54);
            composerImpl.e(-1323940314);
            int companyRowHash = j_2.a(composerImpl, 0);
            x_2 companyRowLocals = composerImpl.F();
            me.a_2 companyRowConstructor = nodeFactory.a();
            q_2 companyRowContent = w_2.a(companyRowModifier);
            if (!(composerImpl.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composerImpl.t();
            if (composerImpl.n()) {
                composerImpl.Q(companyRowConstructor);
            } else {
                composerImpl.H();
            }
            m_2 companyRowUpdater = a4_2.a(composerImpl);
            a4_2.b(companyRowUpdater, companyRowPolicy, nodeFactory.c());
            a4_2.b(companyRowUpdater, companyRowLocals, nodeFactory.e());
            me.p_2 companyRowSetHash = nodeFactory.b();
            if (companyRowUpdater.n() || !Intrinsics.areEqual(companyRowUpdater.g(), companyRowHash)) {
                companyRowUpdater.I(companyRowHash);
                companyRowUpdater.B(companyRowHash, companyRowSetHash);
            }
            companyRowContent.invoke(v2_2.a(v2_2.b(composerImpl)), composerImpl, 0);
            composerImpl.e(2058660585);
            // cornerRadius (8) doubles here as the label's first spacing argument.
            h_2 companyLabelModifier = androidx.compose.foundation.layout.n_2.m(modifier, p2.i_2.l(cornerRadius), 0.0F, 0.0F, 0.0F, 14, null);
            n1_2.b(a2.f_2.a(Strings.hasCompanyLabel, composerImpl, 0), companyLabelModifier, ThemeColors.dark(), y_2.f(16), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056);
            // dirty >> 9 & 0xe moves hasCompany's slot (0x1c00) to the switch's first slot, and
            // dirty >> 18 & 0x70 moves onHasCompanyChange's slot (0x1c00000) to its second. For
            // example, 2048 becomes 4 and 8388608 becomes 32.
            e1_2.a(hasCompany, onHasCompanyChange, null, null, false, switchColors, null, composerImpl,
                    dirty >> 9 & 0xe | dirty >> 18 & 0x70, 92);
            composerImpl.N();
            composerImpl.O();
            composerImpl.N();
            composerImpl.N();

            // INN field and tax forms, only without a company
            composerImpl.e(-172147704);
            // The group opened just before is closed after this if, so it exists whether or not
            // the INN block is drawn. With hasCompany true nothing is emitted inside it, and
            // taxForms.s is not touched.
            if (!hasCompany) {
                h_2 innModifier = androidx.compose.foundation.layout.n_2.m(androidx.compose.foundation.layout.q_2.f(modifier, 0.0F,
                        1, null), 0.0F, p2.i_2.l(padding32), 0.0F, 0.0F, 13, null);
                String innValue = inn.getValue();
                // Same rule as the other fields: flag set and inn.isValid() false.
                boolean innError = isInnErrorShown(innErrorState) && !inn.isValid();
                long innFontSize = y_2.f(16);
                long innColor = ThemeColors.dark();
                h0_2 innStyle = new h0_2(innColor, innFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
                // A new InnTransformation is made on each pass and passed to j1_2.b after
                // innError.
                InnTransformation innTransformation = new InnTransformation();
                final class InnChangeHandler extends ne.o_2 implements l_2 {
                    InnChangeHandler() {
                        super(1);
                    }

                    public final void handle(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Text for which neither pattern's a() is true is dropped entirely: no
                        // flag reset, no validation and no onInnChange call, so the caller keeps
                        // its previous INN value.
                        if (getInn10Pattern().a(it) || getInn12Pattern().a(it)) {
                            access$setInnErrorShown(innErrorState, false);
                            FieldState state = InputValidator.validate$default(inputValidator, it, InputValidator.InputType.INN, true, false, 8, null);
                            // PATENT is offered only for a 12-digit INN
                            if (it.length() == 12) {
                                v_2 forms = (v_2) taxForms.s;
                                TaxForm form = TaxForm.PATENT;
                                // The contains check means repeated 12-character input adds PATENT
                                // once and clears the selection once. For example, [USN, ENVD,
                                // OSNO] becomes [USN, ENVD, PATENT, OSNO].
                                if (!forms.contains(form)) {
                                    ((v_2) taxForms.s).add(2, form);
                                    onUnselectAllItemsClick.invoke();
                                }
                            } else {
                                v_2 forms = (v_2) taxForms.s;
                                TaxForm form = TaxForm.PATENT;
                                // Any other length removes PATENT if present and calls
                                // onUnselectAllItemsClick, as adding does. With PATENT absent, the
                                // list and the selection are left alone.
                                if (forms.contains(form)) {
                                    ((v_2) taxForms.s).remove(form);
                                    onUnselectAllItemsClick.invoke();
                                }
                            }
                            // Runs after the list edit, with the state validated beforehand, for
                            // every text that passed the pattern test.
                            onInnChange.invoke(state);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((String) o);
                        return ae.z_2.a;
                    }
                }
                // Unlike the e-mail and FIO handlers, this one is not kept through
                // composerImpl.g/I. A fresh instance is created on each pass through this branch.
                InnChangeHandler onInnValueChange = new InnChangeHandler();
                me.p_2 innLabel = composableSingletons.innLabel();
                final class InnSupportingText extends ne.o_2 implements me.p_2 {
                    InnSupportingText() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((m_2) o, ((Number) o1).intValue());
                        return ae.z_2.a;
                    }

                    public final void invoke(m_2 textComposer, int textChanged) {
                        if ((textChanged & 0xb) == 2 && textComposer.u()) {
                            textComposer.A();
                        } else {
                            if (p_2.G()) {
                                p_2.S(1988274704, textChanged, -1,
                                        "org.evrania.android.presentation.ui.registration.registrationscreen.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegistrationScreeen.kt:318)");
                            }
                            // Same condition as innError, choosing inn.getError() for the
                            // supporting text.
                            n1_2.b(access$isInnErrorShown(innErrorState) && !inn.isValid() ? inn.getError() : "", null, ThemeColors.dark(), 0L,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 384, 0, 131066);
                            if (p_2.G()) {
                                p_2.R();
                            }
                        }
                    }
                }
                j1_2.b(innValue, onInnValueChange, innModifier, false, false, innStyle, innLabel, null, null, null, null, null,
                        y0.c_2.b(composerImpl, 1988274704, true, new InnSupportingText()), innError, innTransformation, null, null,
                        false, 0, 0, null, null, null, composerImpl, 1573248, 384, 0, 8359832);
                // The hint passes 0L as its colour at size 12, while the other texts in the card
                // pass ThemeColors.dark().
                n1_2.b(a2.f_2.a(Strings.innHint, composerImpl, 0), null, 0L, y_2.f(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composerImpl, 3072, 0, 131062);
                h_2 taxRowModifier = androidx.compose.foundation.layout.n_2.m(modifier, 0.0F, p2.i_2.l(padding16), 0.0F, 0.0F, 13, null);
                // Copies dirty1 so TaxFormsRow can capture it. ItemContentFunction later forwards
                // its onTaxItemSelect slot (0xe000) into TaxItem's callback slot.
                int taxItemsChanged = dirty1;
                final class TaxFormsRow extends ne.o_2 implements l_2 {
                    TaxFormsRow() {
                        super(1);
                    }

                    /**
                     * Reads taxForms.s each time it runs, so the count given to lazyRowScope.a is
                     * the list's current size: 3 without PATENT and 4 with it. Items get
                     * ItemKeyFunction over NullKeyFunction, which yields null for every index, and
                     * ItemContentFunction under key -632812321, the key drawItem reports.
                     */
                    public final void handle(a0.x_2 lazyRowScope) {
                        Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
                        List forms = (List) taxForms.s;
                        ye.c_2 selected = selectedTaxItems;
                        l_2 onTaxClick = onTaxItemSelect;
                        int itemChanged = taxItemsChanged;
                        NullKeyFunction contentType = NullKeyFunction.INSTANCE;
                        lazyRowScope.a(forms.size(), null, new ItemKeyFunction(contentType, forms),
                                y0.c_2.c(-632812321, true, new ItemContentFunction(forms, selected, onTaxClick, itemChanged)));
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((a0.x_2) o);
                        return ae.z_2.a;
                    }
                }
                // TaxFormsRow is the content builder of a0.a_2.b, with taxRowModifier and fixed
                // words 6 and 254.
                a0.a_2.b(taxRowModifier, null, null, false, null, null, null, false, new TaxFormsRow(), composerImpl, 6, 254);
            }
            composerImpl.N();

            // Legal conditions row
            h_2 legalRowModifier = androidx.compose.foundation.layout.n_2.m(androidx.compose.foundation.layout.q_2.f(modifier, 0.0F, 1,
                    null), 0.0F, p2.i_2.l(36), 0.0F, 0.0F, 13, null);
            // The legal row uses the same arrangement.d() and alignment.h() pair, and policy flag
            // 54, as the company row.
            c1.b_2.c_2 legalCenterVertically = alignment.h();
            z.b_2.f_2 legalSpaceBetween = arrangement.d();
            composerImpl.e(693286680);
            g0_2 legalRowPolicy = z.g0_2.a(legalSpaceBetween, legalCenterVertically, composerImpl, 54);
            composerImpl.e(-1323940314);
            int legalRowHash = j_2.a(composerImpl, 0);
            x_2 legalRowLocals = composerImpl.F();
            me.a_2 legalRowConstructor = nodeFactory.a();
            q_2 legalRowContent = w_2.a(legalRowModifier);
            if (!(composerImpl.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composerImpl.t();
            if (composerImpl.n()) {
                composerImpl.Q(legalRowConstructor);
            } else {
                composerImpl.H();
            }
            m_2 legalRowUpdater = a4_2.a(composerImpl);
            a4_2.b(legalRowUpdater, legalRowPolicy, nodeFactory.c());
            a4_2.b(legalRowUpdater, legalRowLocals, nodeFactory.e());
            me.p_2 legalRowSetHash = nodeFactory.b();
            if (legalRowUpdater.n() || !Intrinsics.areEqual(legalRowUpdater.g(), legalRowHash)) {
                legalRowUpdater.I(legalRowHash);
                legalRowUpdater.B(legalRowHash, legalRowSetHash);
            }
            legalRowContent.invoke(v2_2.a(v2_2.b(composerImpl)), composerImpl, 0);
            composerImpl.e(2058660585);
            h_2 legalTextModifier = androidx.compose.foundation.layout.q_2.p(modifier, p2.i_2.l(230));
            h0_2 legalTextStyle = new h0_2(ThemeColors.dark(), y_2.f(15), null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
            composerImpl.e(511388516);
            // Rebuilt when composerImpl.R reports termsLinkText or onLegalConditionsClick, or when
            // the slot equals composerCompanion.a().
            boolean legalInvalid = composerImpl.R(termsLinkText) | composerImpl.R(onLegalConditionsClick);
            Object onLegalTextClick = composerImpl.g();
            if (legalInvalid || onLegalTextClick == composerCompanion.a()) {
                final class LegalTextClickHandler extends ne.o_2 implements l_2 {
                    LegalTextClickHandler() {
                        super(1);
                    }

                    /**
                     * The result of be.q_2.U over termsLinkText.h(offset, offset) is cast to
                     * d2.d_2.b_2. onLegalConditionsClick receives its e() only when it is
                     * non-null; otherwise the tap is ignored.
                     */
                    public final void handle(int offset) {
                        d2.d_2.b_2 annotation = (d2.d_2.b_2) be.q_2.U(termsLinkText.h(offset, offset));
                        if (annotation != null) {
                            onLegalConditionsClick.invoke(annotation.e());
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle(((Number) o).intValue());
                        return ae.z_2.a;
                    }
                }
                onLegalTextClick = new LegalTextClickHandler();
                composerImpl.I(onLegalTextClick);
            }
            composerImpl.N();
            // The annotated terms text is drawn at width 230 in a 15-unit dark style, with the
            // remembered tap handler.
            h0.e_2.a(termsLinkText, legalTextModifier, legalTextStyle, false, 0, 0, null, (l_2) onLegalTextClick, composerImpl, 432, 120);
            // dirty >> 12 & 0xe moves legalConditionsAccepted's slot (0xe000) to the switch's
            // first slot, and dirty1 >> 12 & 0x70 moves onToggleLegalConditions's slot (0x70000)
            // to its second. So 16384 becomes 4 and 131072 becomes 32, and 0x180 is fixed.
            e1_2.a(legalConditionsAccepted, onToggleLegalConditions, modifier, null, false, switchColors, null, composerImpl,
                    dirty >> 12 & 0xe | 0x180 | dirty1 >> 12 & 0x70, 88);
            // The first four calls close the legal row and the next four close the card column.
            // The continue button that follows therefore sits in the scrollable column, below the
            // card.
            composerImpl.N();
            composerImpl.O();
            composerImpl.N();
            composerImpl.N();
            composerImpl.N();
            composerImpl.O();
            composerImpl.N();
            composerImpl.N();

            // Continue button
            h_2 buttonModifier = androidx.compose.foundation.layout.n_2.m(androidx.compose.foundation.layout.q_2.f(modifier, 0.0F, 1,
                    null), p2.i_2.l(padding16), 0.0F, p2.i_2.l(padding16), 0.0F, 10, null);
            g0.f_2 buttonShape = g0.g_2.c(p2.i_2.l(cornerRadius));
            // Button colours start from ThemeColors.accent(); the shape reuses the cornerRadius of
            // 8.
            o0.c_2 buttonColors = o0.d_2.a.b(ThemeColors.accent(), 0L, 0L, 0L, composerImpl, (o0.d_2.o | 0) << 12 | 6, 14);
            // keys holds the three error flags and onContinueClick. The loop ORs composerImpl.R
            // over all four, and the handler is rebuilt when any is reported or when the slot
            // equals m_2.a.a().
            Object[] keys = new Object[4];
            int index = 0;
            keys[0] = emailErrorState;
            keys[1] = fioErrorState;
            keys[2] = innErrorState;
            keys[3] = onContinueClick;
            composerImpl.e(-568225417);
            boolean keysInvalid = false;
            for (; index < 4; index++) {
                keysInvalid |= composerImpl.R(keys[index]);
            }
            Object onContinue = composerImpl.g();
            if (keysInvalid || onContinue == m_2.a.a()) {
                final class ContinueClickHandler extends ne.o_2 implements me.a_2 {
                    ContinueClickHandler() {
                        super(0);
                    }

                    /**
                     * Sets all three flags before calling onContinueClick, so every field whose
                     * FieldState is invalid meets its error condition whatever the callback does.
                     * The INN flag is set even while hasCompany hides that field.
                     */
                    public final void handle() {
                        access$setEmailErrorShown(emailErrorState, true);
                        access$setFioErrorShown(fioErrorState, true);
                        access$setInnErrorShown(innErrorState, true);
                        onContinueClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        handle();
                        return ae.z_2.a;
                    }
                }
                onContinue = new ContinueClickHandler();
                composerImpl.I(onContinue);
            }
            composerImpl.N();
            // The button uses the remembered handler, buttonShape and buttonColors, with content
            // from ComposableSingletons and fixed words 805306416 and 484.
            o0.f_2.a((me.a_2) onContinue, buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
                    ComposableSingletons$RegistrationScreeenKt.INSTANCE.continueButtonContent(), composerImpl, 805306416, 484);
            // Closes the scrollable column and then the outer column, four calls each, balancing
            // the openings made at the start of the branch.
            composerImpl.N();
            composerImpl.O();
            composerImpl.N();
            composerImpl.N();
            composerImpl.N();
            composerImpl.O();
            composerImpl.N();
            composerImpl.N();
            if (p_2.G()) {
                p_2.R();
            }
        }
        // Same restart registration as RegistrationScreen. ContentRecomposeBlock calls Content
        // again through access$Content with the same captured arguments and the original flag
        // words.
        t2_2 endRestartGroup = composerImpl.y();
        if (endRestartGroup != null) {
            final class ContentRecomposeBlock extends ne.o_2 implements me.p_2 {
                ContentRecomposeBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 restartComposer, int force) {
                    access$Content(email, fio, inn, hasCompany, legalConditionsAccepted, selectedTaxItems, onInnChange,
                            onHasCompanyChange, onBackClick, onLegalConditionsClick, onFioChange, onEmailChange,
                            onContinueClick, onUnselectAllItemsClick, onTaxItemSelect, onToggleLegalConditions,
                            restartComposer, j2_2.a(changed | 1), j2_2.a(changed1));
                }
            }
            endRestartGroup.a(new ContentRecomposeBlock());
        }
    }

    /**
     * Three flag slots: taxForm (0xe), selected (0x70) and onTaxItemSelected (0x380).
     */
    private static final void TaxItem(TaxForm taxForm, boolean selected, l_2 onTaxItemSelected, m_2 composer, int changed) {
        int dirty = changed;
        m_2 composerImpl = composer.r(-699534776);
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.R(taxForm) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.c(selected) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.l(onTaxItemSelected) ? 256 : 128;
        }
        // Skip test for three slots: bit 0 clear and each slot's lowest flag set, summing to
        // 2+16+128 = 146, plus composerImpl.u() true.
        if ((dirty & 0x2db) == 146 && composerImpl.u()) {
            composerImpl.A();
        } else {
            if (p_2.G()) {
                p_2.S(-699534776, dirty, -1, "org.evrania.android.presentation.ui.registration.registrationscreen.TaxItem (RegistrationScreeen.kt:395)");
            }

            // A selected item gets the accent box with light text; otherwise the background box
            // with muted text.
            long boxColor = selected ? ThemeColors.accent() : ThemeColors.background();
            long textColor = selected ? ThemeColors.light() : ThemeColors.muted();

            h_2.a_2 modifier = h_2.a_5;
            float cornerRadius = 6;
            // 6 is used both as the corner radius and as the second spacing argument of n_2.j,
            // next to 12.
            h_2 itemModifier = androidx.compose.foundation.layout.n_2.j(androidx.compose.foundation.c_2.a(modifier, boxColor,
                    g0.g_2.c(p2.i_2.l(cornerRadius))), p2.i_2.l(12), p2.i_2.l(cornerRadius));

            composerImpl.e(511388516);
            // The handler depends on onTaxItemSelected and taxForm only. selected is not a key
            // because the handler never reads it.
            boolean invalid = composerImpl.R(onTaxItemSelected) | composerImpl.R(taxForm);
            Object onClick = composerImpl.g();

            if (invalid || onClick == m_2.a.a()) {
                final class TaxItemClickHandler extends ne.o_2 implements me.a_2 {
                    TaxItemClickHandler() {
                        super(0);
                    }

                    public final void handle() {
                        onTaxItemSelected.invoke(taxForm);
                    }

                    @Override
                    public Object invoke() {
                        handle();
                        return ae.z_2.a;
                    }
                }
                onClick = new TaxItemClickHandler();
                composerImpl.I(onClick);
            }

            composerImpl.N();
            // The click modifier is added last, on top of itemModifier's background and spacing.
            h_2 clickableModifier = ComposeUtils.clickableModifier(itemModifier, (me.a_2) onClick);

            // The label is the string resource from taxForm.getStringResourceId(), at size 16, in
            // textColor.
            n1_2.b(a2.f_2.a(taxForm.getStringResourceId(), composerImpl, 0), clickableModifier, textColor, y_2.f(16), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131056);
            if (p_2.G()) {
                p_2.R();
            }
        }

        // Same restart pattern: TaxItemRecomposeBlock calls TaxItem again through access$TaxItem
        // with bit 0 set in changed.
        t2_2 endRestartGroup = composerImpl.y();
        if (endRestartGroup != null) {
            final class TaxItemRecomposeBlock extends ne.o_2 implements me.p_2 {
                TaxItemRecomposeBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 restartComposer, int force) {
                    access$TaxItem(taxForm, selected, onTaxItemSelected, restartComposer, j2_2.a(changed | 1));
                }
            }
            endRestartGroup.a(new TaxItemRecomposeBlock());
        }
    }

    /**
     * The getters cast the state's value to Boolean and unbox it. The states start as
     * Boolean.FALSE and are written in this file only through the setters, which pass a primitive.
     */
    private static final boolean isEmailErrorShown(p1_2 state) {
        return (Boolean) state.getValue_2();
    }

    /**
     * Writes the flag that, together with an invalid FieldState, controls the e-mail error.
     */
    private static final void setEmailErrorShown(p1_2 state, boolean shown) {
        state.setValue(shown);
    }

    private static final boolean isFioErrorShown(p1_2 state) {
        return (Boolean) state.getValue_2();
    }

    private static final void setFioErrorShown(p1_2 state, boolean shown) {
        state.setValue(shown);
    }

    private static final boolean isInnErrorShown(p1_2 state) {
        return (Boolean) state.getValue_2();
    }

    private static final void setInnErrorShown(p1_2 state, boolean shown) {
        state.setValue(shown);
    }

    /**
     * Public forwarder through which ScreenContent and ContentRecomposeBlock reach the private
     * Content.
     */
    public static final void access$Content(FieldState email, FieldState fio, FieldState inn, boolean hasCompany,
            boolean legalConditionsAccepted, ye.c_2 selectedTaxItems, l_2 onInnChange, l_2 onHasCompanyChange,
            me.a_2 onBackClick, l_2 onLegalConditionsClick, l_2 onFioChange, l_2 onEmailChange, me.a_2 onContinueClick,
            me.a_2 onUnselectAllItemsClick, l_2 onTaxItemSelect, l_2 onToggleLegalConditions, m_2 composer, int changed,
            int changed1) {
        Content(email, fio, inn, hasCompany, legalConditionsAccepted, selectedTaxItems, onInnChange, onHasCompanyChange,
                onBackClick, onLegalConditionsClick, onFioChange, onEmailChange, onContinueClick, onUnselectAllItemsClick,
                onTaxItemSelect, onToggleLegalConditions, composer, changed, changed1);
    }

    /**
     * Read by EmailSupportingText when choosing the message text.
     */
    public static final boolean access$isEmailErrorShown(p1_2 state) {
        return isEmailErrorShown(state);
    }

    /**
     * Called with false by EmailChangeHandler and with true by ContinueClickHandler.
     */
    public static final void access$setEmailErrorShown(p1_2 state, boolean shown) {
        setEmailErrorShown(state, shown);
    }

    public static final boolean access$isFioErrorShown(p1_2 state) {
        return isFioErrorShown(state);
    }

    /**
     * Called with false by FioChangeHandler and with true by ContinueClickHandler.
     */
    public static final void access$setFioErrorShown(p1_2 state, boolean shown) {
        setFioErrorShown(state, shown);
    }

    public static final boolean access$isInnErrorShown(p1_2 state) {
        return isInnErrorShown(state);
    }

    /**
     * Called with false by InnChangeHandler for accepted input and with true by
     * ContinueClickHandler.
     */
    public static final void access$setInnErrorShown(p1_2 state, boolean shown) {
        setInnErrorShown(state, shown);
    }

    /**
     * Called by ItemContentFunction for each tax-row item and by TaxItemRecomposeBlock.
     */
    public static final void access$TaxItem(TaxForm taxForm, boolean selected, l_2 onTaxItemSelected, m_2 composer, int changed) {
        TaxItem(taxForm, selected, onTaxItemSelected, composer, changed);
    }

    /**
     * Read by InnChangeHandler together with getInn12Pattern.
     */
    public static final we.f_2 getInn10Pattern() {
        return inn10Pattern;
    }

    public static final we.f_2 getInn12Pattern() {
        return inn12Pattern;
    }

}
