package app.ui.component;

import ae.z_2;

import app.ui.theme.ThemeColors;

import i1.q1_2;

import i2.s_2;

import me.q_2;

import kotlin.jvm.internal.Intrinsics;
import ne.o_2;

import o0.l0_2;
import o0.n1_2;

import p2.y_2;

import q0.a4_2;
import q0.j2_2;
import q0.j_2;
import q0.m_2;
import q0.p_2;
import q0.t2_2;
import q0.v2_2;
import q0.x_2;

import v.u_2;

import v1.g0_2;
import v1.w_2;

import z.j0_2;
import z.l_2;

public abstract class DialogKt {
    /**
     * Composable dialog. Bits 1, 2, 4 … 0x100 of defaultFlags mark each parameter, in order, as
     * defaulted. A null title, text or button text leaves that element out.
     */
    public static final void Dialog(long backgroundColor, l1.c_2 icon, me.a_2 onDismissRequest, me.a_2 onConfirm,
            boolean showDivider, String title, String text, String firstButtonText, String secondButtonText,
            m_2 parentComposer, int changed, int defaultFlags) {
        // dirty holds three bits per parameter in argument order: background in bits 0-2, icon
        // 3-5, dismiss 6-8, confirm 9-11, divider 12-14, title 15-17, text 18-20, firstButtonText
        // 21-23, secondButtonText 24-26.
        int dirty = changed;
        m_2 composer = parentComposer.r(-1018383598);
        int backgroundDefault = defaultFlags & 1;
        if (backgroundDefault != 0) {
            // A defaulted parameter gets 6 in its group. A group the caller left at 0 is compared
            // here: 4 if the value differs, 2 if it is unchanged.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.j(backgroundColor) ? 4 : 2) | changed;
        }
        int iconDefault = defaultFlags & 2;
        if (iconDefault != 0) {
            // A supplied icon is never compared, so its group keeps whatever the caller passed in
            // changed.
            dirty |= 0x10;
        }
        int dismissDefault = defaultFlags & 4;
        me.a_2 dismissAction;
        if (dismissDefault != 0) {
            dirty |= 0x180;
            dismissAction = onDismissRequest;
        } else if ((changed & 0x380) == 0) {
            dismissAction = onDismissRequest;
            dirty |= composer.l(onDismissRequest) ? 256 : 128;
        } else {
            dismissAction = onDismissRequest;
        }
        int confirmDefault = defaultFlags & 8;
        me.a_2 confirmAction;
        if (confirmDefault != 0) {
            dirty |= 0xc00;
            confirmAction = onConfirm;
        } else if ((changed & 0x1c00) == 0) {
            confirmAction = onConfirm;
            dirty |= composer.l(onConfirm) ? 2048 : 1024;
        } else {
            confirmAction = onConfirm;
        }
        int dividerDefault = defaultFlags & 0x10;
        if (dividerDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.c(showDivider) ? 16384 : 8192;
        }
        int titleDefault = defaultFlags & 0x20;
        if (titleDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composer.R(title) ? 131072 : 65536;
        }
        int textDefault = defaultFlags & 0x40;
        if (textDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.R(text) ? 1048576 : 524288;
        }
        int firstTextDefault = defaultFlags & 0x80;
        if (firstTextDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composer.R(firstButtonText) ? 8388608 : 4194304;
        }
        int secondTextDefault = defaultFlags & 0x100;
        if (secondTextDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.R(secondButtonText) ? 67108864 : 33554432;
        }
        l1.c_2 iconValue;
        String titleValue;
        String textValue;
        String firstText;
        String secondText;
        // Nothing changed since the last composition: skip to the end of the group
        if (iconDefault == 2 && (0xb6db6db & dirty) == 38347922 && composer.u()) {
            composer.A();
            // The skip path keeps the raw arguments, so the restart lambda below reruns with them.
            iconValue = icon;
            titleValue = title;
            textValue = text;
            firstText = firstButtonText;
            secondText = secondButtonText;
        } else {
            // Defaults are resolved only on the non-skip path: theme background, no icon, no-op
            // callbacks, no divider, and null texts.
            if (backgroundDefault != 0) {
                backgroundColor = ThemeColors.getBackgroundColor();
            }
            // Starts null so a defaulted secondButtonText stays null.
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
            if (p_2.G()) {
                p_2.S(-1018383598, dirty, -1, "org.evrania.android.presentation.ui.theme.component.Dialog (Dialog.kt:41)");
            }
            // Stable copies for DialogContent to capture.
            long contentBackground = backgroundColor;
            l1.c_2 contentIcon = iconValue;
            String contentTitle = titleValue;
            int contentDirty = dirty;
            String contentText = textValue;
            boolean contentDivider = showDivider;
            String contentSecondText = secondText;
            me.a_2 contentDismiss = dismissAction;
            String contentFirstText = firstText;
            me.a_2 contentConfirm = confirmAction;
            final class DialogContent extends o_2 implements me.p_2 {
                DialogContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((m_2) composerArg, ((Number) changedArg).intValue());
                    return z_2.a;
                }

                public final void invoke(m_2 contentComposer, int contentChanged) {
                    // Content may skip only when bits 0, 1 and 3 of contentChanged read exactly 2.
                    if ((contentChanged & 0xb) == 2 && contentComposer.u()) {
                        contentComposer.A();
                    } else {
                        if (p_2.G()) {
                            p_2.S(-1663490868, contentChanged, -1,
                                    "org.evrania.android.presentation.ui.theme.component.Dialog.<anonymous> (Dialog.kt:43)");
                        }
                        c1.h_2.a_2 companion = c1.h_2.a_5;
                        // The value 8 feeds this background call and the top gap above the text,
                        // divider and button row.
                        float spacing = 8;
                        c1.h_2 columnModifier = androidx.compose.foundation.c_2.a(companion, contentBackground,
                                g0.g_2.c(p2.i_2.l(spacing)));
                        // Column holding icon, title, text, divider and the button row
                        contentComposer.e(-483455358);
                        z.b_2 arrangement = z.b_2.a;
                        z.b_2.m_2 vertical = arrangement.f();
                        c1.b_2.a_2 alignment = c1.b_2.a;
                        g0_2 columnPolicy = z.i_2.a(vertical, alignment.j(), contentComposer, 0);
                        contentComposer.e(-1323940314);
                        int columnHash = j_2.a(contentComposer, 0);
                        x_2 columnLocals = contentComposer.F();
                        x1.g_2.a_2 node = x1.g_2.t;
                        me.a_2 columnFactory = node.a();
                        q_2 columnContent = w_2.a(columnModifier);
                        if (!(contentComposer.w() instanceof q0.f_2)) {
                            j_2.c();
                        }
                        contentComposer.t();
                        if (contentComposer.n()) {
                            contentComposer.Q(columnFactory);
                        } else {
                            contentComposer.H();
                        }
                        m_2 columnUpdater = a4_2.a(contentComposer);
                        a4_2.b(columnUpdater, columnPolicy, node.c());
                        a4_2.b(columnUpdater, columnLocals, node.e());
                        me.p_2 columnSetHash = node.b();
                        // Runs only on first insertion or when the stored compound hash differs
                        // from columnHash.
                        if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.g(), columnHash)) {
                            columnUpdater.I(columnHash);
                            columnUpdater.B(columnHash, columnSetHash);
                        }
                        columnContent.invoke(v2_2.a(v2_2.b(contentComposer)), contentComposer, 0);
                        contentComposer.e(2058660585);
                        l_2 columnScope = l_2.a;
                        contentComposer.e(-2070786888);
                        // Each optional element sits in its own open/close pair, and that pair is
                        // emitted even when the element is absent.
                        if (contentIcon != null) {
                            float side = 24;
                            float top = p2.i_2.l(side);
                            // Sizes 24, 24, 24; mask 8 leaves the fourth size at its default.
                            u_2.a(contentIcon, null,
                                    androidx.compose.foundation.layout.n_2.m(companion, p2.i_2.l(side), top,
                                    p2.i_2.l(side), 0.0F, 8, null), null, null, 0.0F, null, contentComposer, 56, 120);
                        }
                        contentComposer.N();
                        contentComposer.e(-2070786622);
                        if (contentTitle != null) {
                            float top = p2.i_2.l(16);
                            float side = 24;
                            float end = p2.i_2.l(side);
                            c1.h_2 titleModifier = androidx.compose.foundation.layout.n_2.m(companion,
                                    p2.i_2.l(side), top, end, 0.0F, 8, null);
                            long titleColor = q1_2.b.f();
                            long titleSize = y_2.f(20);
                            s_2 titleFont = i2.h_2.b.b();
                            // Shifting by 15 moves the title's group into the lowest slot of the
                            // text call's flags.
                            n1_2.b(contentTitle, titleModifier, titleColor, titleSize, null, i2.q_2.v.c(), titleFont,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer,
                                    contentDirty >> 15 & 0xe | 0x30d80, 0, 130960);
                        }
                        contentComposer.N();
                        contentComposer.e(-2070786213);
                        if (contentText != null) {
                            float top = p2.i_2.l(spacing);
                            float side = 24;
                            float end = p2.i_2.l(side);
                            // Shifting by 18 does the same for the text's group.
                            n1_2.b(contentText,
                                    androidx.compose.foundation.layout.n_2.m(companion, p2.i_2.l(side), top, end, 0.0F,
                                    8, null),
                                    q1_2.b.f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    contentComposer, contentDirty >> 18 & 0xe | 0x180, 0, 131064);
                        }
                        contentComposer.N();
                        contentComposer.e(-2070785952);
                        if (contentDivider) {
                            c1.h_2 fullWidth = androidx.compose.foundation.layout.q_2.f(companion, 0.0F, 1, null);
                            float side = 24;
                            float end = p2.i_2.l(side);
                            l0_2.c(androidx.compose.foundation.layout.n_2.m(fullWidth, p2.i_2.l(side),
                                    p2.i_2.l(spacing), end, 0.0F, 8, null), ThemeColors.getAccentColor(), 0L, 0,
                                    contentComposer, 48, 12);
                        }
                        contentComposer.N();
                        // Mask 13 (0b1101) defaults the first, third and fourth sizes, so only the
                        // second, 8, is passed.
                        c1.h_2 rowModifier = androidx.compose.foundation.layout.n_2.m(
                                androidx.compose.foundation.layout.q_2.f(companion, 0.0F, 1, null), 0.0F,
                                p2.i_2.l(spacing), 0.0F, 0.0F, 13, null);
                        z.b_2.e_2 horizontal = arrangement.c();
                        // Row with the two text buttons
                        contentComposer.e(693286680);
                        g0_2 rowPolicy = z.g0_2.a(horizontal, alignment.k(), contentComposer, 6);
                        contentComposer.e(-1323940314);
                        int rowHash = j_2.a(contentComposer, 0);
                        x_2 rowLocals = contentComposer.F();
                        me.a_2 rowFactory = node.a();
                        q_2 rowContent = w_2.a(rowModifier);
                        if (!(contentComposer.w() instanceof q0.f_2)) {
                            j_2.c();
                        }
                        contentComposer.t();
                        if (contentComposer.n()) {
                            contentComposer.Q(rowFactory);
                        } else {
                            contentComposer.H();
                        }
                        m_2 rowUpdater = a4_2.a(contentComposer);
                        a4_2.b(rowUpdater, rowPolicy, node.c());
                        a4_2.b(rowUpdater, rowLocals, node.e());
                        me.p_2 rowSetHash = node.b();
                        if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.g(), rowHash)) {
                            rowUpdater.I(rowHash);
                            rowUpdater.B(rowHash, rowSetHash);
                        }
                        rowContent.invoke(v2_2.a(v2_2.b(contentComposer)), contentComposer, 0);
                        contentComposer.e(2058660585);
                        j0_2 rowScope = j0_2.a;
                        contentComposer.e(-281686185);
                        // The first button shows secondButtonText and runs the dismiss action. It
                        // appears only when that text is non-null. Shifting by 6 passes the
                        // dismiss group.
                        if (contentSecondText != null) {
                            o0.f_2.b(contentDismiss, null, false, null, null, null, null, null, null,
                                    y0.c_2.b(contentComposer, 665286874, true,
                                    new DialogFirstButtonLabel(contentSecondText, contentDirty)), contentComposer,
                                    contentDirty >> 6 & 0xe | 0x30000000, 510);
                        }
                        contentComposer.N();
                        contentComposer.e(-2070785260);
                        // The second button shows firstButtonText and runs the confirm action.
                        // Shifting by 9 passes the confirm group.
                        if (contentFirstText != null) {
                            o0.f_2.b(contentConfirm, null, false, null, null, null, null, null, null,
                                    y0.c_2.b(contentComposer, 2138007619, true,
                                    new DialogSecondButtonLabel(contentFirstText, contentDirty)), contentComposer,
                                    contentDirty >> 9 & 0xe | 0x30000000, 510);
                        }
                        contentComposer.N();
                        // These closing calls pair in reverse with the openings for the row, then
                        // the column. Adding or removing a call on either side breaks that
                        // pairing.
                        contentComposer.N();
                        contentComposer.O();
                        contentComposer.N();
                        contentComposer.N();
                        contentComposer.N();
                        contentComposer.O();
                        contentComposer.N();
                        contentComposer.N();
                        if (p_2.G()) {
                            p_2.R();
                        }
                    }
                }
            }
            // dismissAction is passed here too, with its group shifted to the lowest slot. It is
            // the same callback the first button uses.
            o0.b_2.a(dismissAction, null, null, y0.c_2.b(composer, -1663490868, true, new DialogContent()), composer,
                    dirty >> 6 & 0xe | 0xc00, 6);
            if (p_2.G()) {
                p_2.R();
            }
        }
        // The restart lambda is registered on both the skip path and the full path.
        t2_2 scope = composer.y();
        if (scope != null) {
            // These captures hold the resolved values. Defaulted ones are replaced again on the
            // rerun because defaultFlags is passed unchanged.
            long restartBackground = backgroundColor;
            l1.c_2 restartIcon = iconValue;
            me.a_2 restartDismiss = dismissAction;
            me.a_2 restartConfirm = confirmAction;
            boolean restartDivider = showDivider;
            String restartTitle = titleValue;
            String restartText = textValue;
            String restartFirstText = firstText;
            String restartSecondText = secondText;
            // Re-runs the dialog with the same arguments on recomposition
            final class DialogRestart extends o_2 implements me.p_2 {
                DialogRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((m_2) composerArg, ((Number) changedArg).intValue());
                    return z_2.a;
                }

                public final void invoke(m_2 restartComposer, int restartChanged) {
                    // Reruns with the original changed plus bit 0, and the same defaultFlags.
                    DialogKt.Dialog(restartBackground, restartIcon, restartDismiss, restartConfirm, restartDivider,
                            restartTitle, restartText, restartFirstText, restartSecondText, restartComposer,
                            j2_2.a(changed | 1), defaultFlags);
                }
            }
            scope.a(new DialogRestart());
        }
    }
}
