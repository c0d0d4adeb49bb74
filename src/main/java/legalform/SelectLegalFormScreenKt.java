/*
 * Builds the Jetpack Compose screen where the user picks a legal form from a grid.
 * selectLegalFormScreen wraps everything in AppTheme, sets the system bar colours and draws
 * content. content builds a fixed list of two LegalForm values and lays out a title above a lazy
 * grid whose cells go through LegalFormGridItem to legalFormItem. legalFormItem draws a card with
 * image, name, select button and description, and the button hands its LegalForm to the click
 * handler. Each of the three functions registers a restart lambda that calls it again with the
 * same arguments and changed | 1.
 */
package legalform;

import androidx.compose.foundation.layout.k_2;

import b0.b0_2;

import be.q_2;

import c1.h_2;

import components.SystemBarsKt;

import i2.s_2;

import java.util.List;

import me.l_2;

import kotlin.jvm.internal.Intrinsics;
import ne.o_2;

import o0.n1_2;

import org.evrania.android.data.model.registration.LegalForm;
import org.evrania.android.data.model.registration.LegalFormType;

import p2.y_2;

import q0.a4_2;
import q0.j2_2;
import q0.j_2;
import q0.m_2;
import q0.p_2;
import q0.t2_2;
import q0.v2_2;
import q0.x_2;

import resources.Drawables;
import resources.Strings;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import v.u_2;

import v1.g0_2;
import v1.w_2;

import z.i_2;
import z.j0_2;
import z.u0_2;
import z.z_2;

public abstract class SelectLegalFormScreenKt {
    /**
     * onLegalFormClick must be non-null, or checkNotNullParameter throws; it receives the
     * LegalForm whose button is pressed. Bits 0xe of changed describe this handler.
     */
    public static final void selectLegalFormScreen(l_2 onLegalFormClick, m_2 parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(onLegalFormClick, "onLegalFormClick");
        m_2 composer = parentComposer.r(-1591046847);
        int dirty;
        // If the caller left bits 0xe empty, composer.l on the handler fills them with 4 when it
        // answers true and 2 otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (composer.l(onLegalFormClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 0xb) == 2 holds only with bit 2 set and bits 1 and 8 clear. For example 2
        // matches, but 4 gives 0 and 3 gives 3. Only then, and if composer.u() agrees, does
        // composer.A() replace the whole body.
        if ((dirty & 0xb) == 2 && composer.u()) {
            composer.A();
        } else {
            // Every p_2.S call sits under p_2.G(), and so does its matching p_2.R call at the end,
            // so the two stay paired.
            if (p_2.G()) {
                p_2.S(-1591046847, dirty, -1,
                        "org.evrania.android.presentation.ui.registration.selectlegalform.SelectLegalFormScreen (SelectLegalFormScreen.kt:48)");
            }
            int capturedDirty = dirty;
            // Theme body: it sets the bar colours, then draws content, passing on only the
            // handler's bits 0xe from the outer dirty value.
            final class ScreenContent extends o_2 implements me.p_2 {
                ScreenContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 0xb) == 2 && contentComposer.u()) {
                        contentComposer.A();
                    } else {
                        if (p_2.G()) {
                            p_2.S(975604472, contentChanged, -1,
                                    "org.evrania.android.presentation.ui.registration.selectlegalform.SelectLegalFormScreen.<anonymous> (SelectLegalFormScreen.kt:51)");
                        }
                        // Both colour arguments use the accent colour, the same colour content
                        // uses for its title.
                        SystemBarsKt.systemBarColors(ThemeColors.getAccent(), ThemeColors.getAccent(), false, false,
                                contentComposer, 3456);
                        SelectLegalFormScreenKt.accessContent(onLegalFormClick, contentComposer, capturedDirty & 0xe);
                        if (p_2.G()) {
                            p_2.R();
                        }
                    }
                }
            }
            // The body is wrapped by y0.c_2.b under key 975604472, the same number ScreenContent
            // passes to p_2.S.
            ThemeKt.AppTheme(false, false, y0.c_2.b(composer, 975604472, true, new ScreenContent()), composer, 384, 3);
            if (p_2.G()) {
                p_2.R();
            }
        }
        // composer.y() may return null, and the restart lambda is registered only when it does
        // not.
        t2_2 scope = composer.y();
        if (scope != null) {
            // Recomposes the screen with the same arguments.
            final class ScreenRecompose extends o_2 implements me.p_2 {
                ScreenRecompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 nextComposer, int force) {
                    // The original changed is reused, not dirty, so bits this call filled in
                    // itself are worked out again on restart; | 1 sets the lowest bit before
                    // j2_2.a.
                    SelectLegalFormScreenKt.selectLegalFormScreen(onLegalFormClick, nextComposer, j2_2.a(changed | 1));
                }
            }
            scope.a(new ScreenRecompose());
        }
    }

    /**
     * Draws the column with the title and the grid. It is reached through accessContent from
     * ScreenContent and from its own restart lambda.
     */
    private static final void content(l_2 onLegalFormClick, m_2 parentComposer, int changed) {
        // dirty starts as changed, and only bits 0xe can be added below.
        int dirty = changed;
        m_2 composer = parentComposer.r(1795397869);
        if ((changed & 0xe) == 0) {
            dirty = (composer.l(onLegalFormClick) ? 4 : 2) | changed;
        }
        if ((dirty & 0xb) == 2 && composer.u()) {
            composer.A();
        } else {
            if (p_2.G()) {
                p_2.S(1795397869, dirty, -1,
                        "org.evrania.android.presentation.ui.registration.selectlegalform.Content (SelectLegalFormScreen.kt:66)");
            }
            // The list is rebuilt on every run with two fixed entries, OOO then IP, each with its
            // own description string and image. Grid indexes 0 and 1 map to them in this order.
            List legalForms = q_2.o(new LegalForm[]{
                    new LegalForm(LegalFormType.OOO, Strings.oooDescription, Drawables.oooImage),
                    new LegalForm(LegalFormType.IP, Strings.ipDescription, Drawables.ipImage)});
            h_2.a_2 modifierCompanion = h_2.a_5;
            h_2 columnModifier = androidx.compose.foundation.c_2.b(u0_2.b(u0_2.c(
                    androidx.compose.foundation.layout.q_2.d(modifierCompanion, 0.0F, 1, null))),
                    ThemeColors.getBackground(), null, 2, null);
            // This method opens three groups with composer.e and one node with composer.t; the
            // four closing calls at the end undo them in reverse order.
            composer.e(-483455358);
            z.b_2 arrangement = z.b_2.a;
            g0_2 columnMeasurePolicy = i_2.a(arrangement.f(), c1.b_2.a.j(), composer, 0);
            composer.e(-1323940314);
            // The key hash is compared below with the updater's stored value so that it is only
            // rewritten when needed.
            int compositeKeyHash = j_2.a(composer, 0);
            x_2 localMap = composer.F();
            x1.g_2.a_2 nodeCompanion = x1.g_2.t;
            me.a_2 nodeFactory = nodeCompanion.a();
            me.q_2 skippableUpdate = w_2.a(columnModifier);
            // Emits the layout node of the column.
            if (!(composer.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composer.t();
            // composer.n() picks between passing nodeFactory to Q and calling H; only the Q path
            // uses the factory.
            if (composer.n()) {
                composer.Q(nodeFactory);
            } else {
                composer.H();
            }
            m_2 updater = a4_2.a(composer);
            // The measure policy and local map are written on every pass, while the key hash below
            // is guarded.
            a4_2.b(updater, columnMeasurePolicy, nodeCompanion.c());
            a4_2.b(updater, localMap, nodeCompanion.e());
            me.p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.B(compositeKeyHash, setCompositeKeyHash);
            }
            // The modifier update runs after the node's properties are set and before the column's
            // children begin.
            skippableUpdate.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            z.l_2 columnScope = z.l_2.a;
            // The title takes 16 and 28 in the first two padding slots and leaves the rest at 0.
            h_2 titleModifier = androidx.compose.foundation.layout.n_2.m(modifierCompanion, p2.i_2.l(16),
                    p2.i_2.l(28), 0.0F, 0.0F, 12, null);
            String title = a2.f_2.a(Strings.selectLegalFormTitle, composer, 0);
            long titleColor = ThemeColors.getAccent();
            s_2 fontFamily = i2.h_2.b.b();
            i2.q_2 fontWeight = i2.q_2.v.c();
            // The title is drawn in the accent colour at size 32, with the chosen font family and
            // weight.
            n1_2.b(title, titleModifier, titleColor, y_2.f(32), null, fontWeight, fontFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199728, 0, 130960);
            h_2 gridModifier = androidx.compose.foundation.layout.n_2.m(modifierCompanion, 0.0F, p2.i_2.l(32), 0.0F,
                    0.0F, 13, null);
            // spacing feeds both the grid's content padding and the gap between items, so changing
            // it changes both.
            float spacing = 8;
            z_2 contentPadding = androidx.compose.foundation.layout.n_2.a(p2.i_2.l(spacing));
            z.b_2.f_2 spacedArrangement = arrangement.m(p2.i_2.l(spacing));
            // dirty is reassigned above and cannot be captured by GridContent, so a fixed copy is
            // made.
            int capturedDirty = dirty;
            // Adds one grid item per legal form.
            final class GridContent extends o_2 implements l_2 {
                GridContent() {
                    super(1);
                }

                /**
                 * Adds list.size() items, two here. Each index gets a content type through
                 * ItemContentTypeByIndex, which with DefaultItemContentType yields null, and each
                 * cell is drawn by LegalFormGridItem under key 699646206.
                 */
                public final void invoke(b0_2 $this$LazyVerticalGrid) {
                    Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
                    // The captured list is the same instance built above, so grid indexes line up
                    // with the entries LegalFormGridItem reads.
                    List list = legalForms;
                    l_2 onClick = onLegalFormClick;
                    int itemDirty = capturedDirty;
                    DefaultItemContentType contentType = DefaultItemContentType.INSTANCE;
                    $this$LazyVerticalGrid.b(list.size(), null, null, new ItemContentTypeByIndex(contentType, list),
                            y0.c_2.c(699646206, true, new LegalFormGridItem(list, onClick, itemDirty)));
                }

                @Override
                public Object invoke(Object o) {
                    invoke((b0_2) o);
                    return ae.z_2.a;
                }
            }
            // The grid is built inside the column after the title, with GridContent as its item
            // builder and the shared padding and spacing.
            b0.h_2.a(new b0.a_2.a_3(2), gridModifier, null, contentPadding, false, null, spacedArrangement, null, false,
                    new GridContent(), composer, 1575984, 436);
            // This closes in reverse order: N for group 2058660585, O for the node started by t,
            // then N for -1323940314 and N for -483455358.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (p_2.G()) {
                p_2.R();
            }
        }
        // Registers a restart only if the scope is non-null, just as the screen does.
        t2_2 scope = composer.y();
        if (scope != null) {
            final class ContentRecompose extends o_2 implements me.p_2 {
                ContentRecompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 nextComposer, int force) {
                    // This restarts content through the same bridge ScreenContent uses, with
                    // changed | 1.
                    SelectLegalFormScreenKt.accessContent(onLegalFormClick, nextComposer, j2_2.a(changed | 1));
                }
            }
            scope.a(new ContentRecompose());
        }
    }

    /**
     * Draws one card: an image on top, a row with the form's name and a select button, then the
     * description. Bits 0xe of changed describe legalForm and bits 0x70 describe onClick.
     */
    private static final void legalFormItem(LegalForm legalForm, l_2 onClick, m_2 parentComposer, int changed) {
        int dirty = changed;
        m_2 composer = parentComposer.r(-487860843);
        if ((changed & 0xe) == 0) {
            // legalForm is tested with composer.R and onClick with composer.l, giving 4 or 2 in
            // bits 0xe and 32 or 16 in bits 0x70.
            dirty = (composer.R(legalForm) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.l(onClick) ? 32 : 16;
        }
        // 0x5b keeps bits 1, 2, 8, 16 and 64, and 18 = 2 | 16. So dirty 18 matches, while 20 gives
        // 16 and does not; a set 64 bit also blocks the skip.
        if ((dirty & 0x5b) == 18 && composer.u()) {
            composer.A();
        } else {
            if (p_2.G()) {
                p_2.S(-487860843, dirty, -1,
                        "org.evrania.android.presentation.ui.registration.selectlegalform.LegalFormItem (SelectLegalFormScreen.kt:115)");
            }
            h_2.a_2 modifierCompanion = h_2.a_5;
            // The card modifier applies q_2.f, then a g0.g_2.c shape of 6, then the card
            // background colour, in that order.
            h_2 cardModifier = androidx.compose.foundation.c_2.b(f1.e_2.a(
                    androidx.compose.foundation.layout.q_2.f(modifierCompanion, 0.0F, 1, null),
                    g0.g_2.c(p2.i_2.l(6))), ThemeColors.getCardBackground(), null, 2, null);
            // The card column follows the same group and node pattern as content, and its closing
            // calls come after the description.
            composer.e(-483455358);
            z.b_2 arrangement = z.b_2.a;
            z.b_2.m_2 verticalArrangement = arrangement.f();
            c1.b_2.a_2 alignment = c1.b_2.a;
            g0_2 columnMeasurePolicy = i_2.a(verticalArrangement, alignment.j(), composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash = j_2.a(composer, 0);
            x_2 localMap = composer.F();
            x1.g_2.a_2 nodeCompanion = x1.g_2.t;
            me.a_2 nodeFactory = nodeCompanion.a();
            me.q_2 skippableUpdate = w_2.a(cardModifier);
            // Emits the layout node of the card column.
            if (!(composer.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composer.t();
            if (composer.n()) {
                composer.Q(nodeFactory);
            } else {
                composer.H();
            }
            m_2 updater = a4_2.a(composer);
            a4_2.b(updater, columnMeasurePolicy, nodeCompanion.c());
            a4_2.b(updater, localMap, nodeCompanion.e());
            me.p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.B(compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            // The image is positioned through z.l_2.a.b with alignment.f() and gets 32 in the
            // second padding slot.
            h_2 imageModifier = androidx.compose.foundation.layout.n_2.m(z.l_2.a.b(modifierCompanion, alignment.f()),
                    0.0F, p2.i_2.l(32), 0.0F, 0.0F, 13, null);
            u_2.a(a2.c_2.d(legalForm.getImage(), composer, 0), null, imageModifier, null, null, 0.0F, null, composer, 56,
                    120);
            h_2 rowModifier = androidx.compose.foundation.layout.n_2.m(
                    androidx.compose.foundation.layout.q_2.f(modifierCompanion, 0.0F, 1, null), 0.0F, p2.i_2.l(28),
                    0.0F, 0.0F, 13, null);
            z.b_2.f_2 horizontalArrangement = arrangement.d();
            c1.b_2.c_2 verticalAlignment = alignment.h();
            // The row opens its own groups and node inside the card column, so its four closing
            // calls must come before the description is drawn.
            composer.e(693286680);
            g0_2 rowMeasurePolicy = z.g0_2.a(horizontalArrangement, verticalAlignment, composer, 54);
            composer.e(-1323940314);
            int rowCompositeKeyHash = j_2.a(composer, 0);
            x_2 rowLocalMap = composer.F();
            // The row reuses nodeCompanion from the card but takes its own key hash, local map and
            // modifier update.
            me.a_2 rowNodeFactory = nodeCompanion.a();
            me.q_2 rowSkippableUpdate = w_2.a(rowModifier);
            // Emits the layout node of the row with the name and the button.
            if (!(composer.w() instanceof q0.f_2)) {
                j_2.c();
            }
            composer.t();
            if (composer.n()) {
                composer.Q(rowNodeFactory);
            } else {
                composer.H();
            }
            m_2 rowUpdater = a4_2.a(composer);
            a4_2.b(rowUpdater, rowMeasurePolicy, nodeCompanion.c());
            a4_2.b(rowUpdater, rowLocalMap, nodeCompanion.e());
            me.p_2 rowSetCompositeKeyHash = nodeCompanion.b();
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.g(), rowCompositeKeyHash)) {
                rowUpdater.I(rowCompositeKeyHash);
                rowUpdater.B(rowCompositeKeyHash, rowSetCompositeKeyHash);
            }
            rowSkippableUpdate.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            j0_2 rowScope = j0_2.a;
            h_2 nameModifier = androidx.compose.foundation.layout.n_2.m(modifierCompanion, p2.i_2.l(12), 0.0F, 0.0F,
                    0.0F, 14, null);
            // The name comes from the type's name resource, while the description comes from the
            // form itself.
            String name = a2.f_2.a(legalForm.getType().getNameResourceId(), composer, 0);
            long nameFontSize = y_2.f(40);
            // The name is drawn at size 40 in the background colour, on top of the card
            // background.
            n1_2.b(name, nameModifier, ThemeColors.getBackground(), nameFontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3120, 0, 131056);
            h_2 buttonModifier = k_2.c(androidx.compose.foundation.layout.q_2.l(modifierCompanion, p2.i_2.l(66)),
                    p2.i_2.l(8), 0.0F, 2, null);
            g0.f_2 buttonShape = g0.g_2.e();
            long buttonColor = ThemeColors.getButtonColor();
            // Press handler: it passes this card's legalForm to onClick, which is the handler
            // content received as onLegalFormClick.
            final class SelectClick extends o_2 implements me.a_2 {
                SelectClick() {
                    super(0);
                }

                public final void select() {
                    onClick.invoke(legalForm);
                }

                @Override
                public Object invoke() {
                    select();
                    return ae.z_2.a;
                }
            }
            // The button label comes from
            // SelectLegalFormScreenSingletons.INSTANCE.getButtonContent(), which every card
            // shares.
            o0.w_2.a(new SelectClick(), buttonModifier, buttonShape, buttonColor, 0L, null, null,
                    SelectLegalFormScreenSingletons.INSTANCE.getButtonContent(), composer, 12582960, 112);
            // This closes the row: N for group 2058660585, O for the row node, then N twice for
            // its other two groups.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            // 16 fills the first, second and fourth padding slots, and the third stays 0.
            float descriptionPadding = 16;
            h_2 descriptionModifier = androidx.compose.foundation.layout.n_2.m(modifierCompanion,
                    p2.i_2.l(descriptionPadding), p2.i_2.l(descriptionPadding), 0.0F, p2.i_2.l(descriptionPadding), 4,
                    null);
            String description = a2.f_2.a(legalForm.getDescription(), composer, 0);
            long descriptionFontSize = y_2.f(15);
            n1_2.b(description, descriptionModifier, ThemeColors.getBackground(), descriptionFontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            // This closes the card column in the same order as the row.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (p_2.G()) {
                p_2.R();
            }
        }
        // The restart lambda keeps legalForm and onClick, so a restart redraws this same card.
        t2_2 scope = composer.y();
        if (scope != null) {
            final class ItemRecompose extends o_2 implements me.p_2 {
                ItemRecompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return ae.z_2.a;
                }

                public final void invoke(m_2 nextComposer, int force) {
                    SelectLegalFormScreenKt.accessLegalFormItem(legalForm, onClick, nextComposer, j2_2.a(changed | 1));
                }
            }
            scope.a(new ItemRecompose());
        }
    }

    /**
     * ScreenContent and ContentRecompose call content through this bridge, which passes the
     * arguments on unchanged.
     */
    public static final void accessContent(l_2 onLegalFormClick, m_2 composer, int changed) {
        content(onLegalFormClick, composer, changed);
    }

    /**
     * LegalFormGridItem and ItemRecompose reach legalFormItem through this bridge, which passes
     * the arguments on unchanged.
     */
    public static final void accessLegalFormItem(LegalForm legalForm, l_2 onClick, m_2 composer, int changed) {
        legalFormItem(legalForm, onClick, composer, changed);
    }
}
