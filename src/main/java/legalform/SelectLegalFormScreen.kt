/*
 * Draws the registration step where the user picks a legal form. The screen builds a fixed list of
 * two LegalForm values and lays them out in a two-column lazy grid under a title, one
 * LegalFormCard per form. A card's button passes its own LegalForm back through the callback. The
 * screen keeps no state of its own, so what happens after a choice is up to the caller.
 */
package legalform

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.SystemUiColors
import app.resources.Drawables
import app.resources.Strings
import app.ui.theme.ThemeColors
import org.evrania.android.data.model.registration.LegalForm
import org.evrania.android.data.model.registration.LegalFormType

/**
 * The legal-form choice, in Kotlin from the decompiled SelectLegalFormScreenKt.java (which calls
 * Compose members Java can't reach): a title and one card per form (OOO, then IP), each with its
 * image, name, description and a button that hands the card's LegalForm to onLegalFormClick.
 */
@Composable
fun selectLegalFormScreen(onLegalFormClick: (LegalForm) -> Unit) {
    // Both colour arguments are the accent, the same colour as the title below.
    SystemUiColors(ThemeColors.accent, ThemeColors.accent, false, false)
    // Rebuilt on each recomposition. The order here is the grid's order, so with two columns both
    // cards share the first row.
    val legalForms = listOf(
        LegalForm(LegalFormType.OOO, Strings.oooDescription, Drawables.oooImage),
        LegalForm(LegalFormType.IP, Strings.ipDescription, Drawables.ipImage)
    )
    // The bar paddings come before background, so the background is drawn only inside the insets
    // and the bar areas keep the colours set above.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(ThemeColors.getBackground())
    ) {
        Text(
            text = stringResource(Strings.selectLegalFormTitle),
            color = ThemeColors.accent,
            fontSize = 22.sp,
            modifier = Modifier.padding(16.dp)
        )
        // Fixed(2) gives two equal columns. The content padding and the spacing are both 8.dp, so
        // with two cards there is an 8.dp gap at each edge and between them.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each cell passes the callback through unchanged, so the caller learns which form was
            // chosen only from the argument.
            items(legalForms) { legalForm -> LegalFormCard(legalForm, onLegalFormClick) }
        }
    }
}

/**
 * One grid cell. It is clipped to 6.dp rounded corners before the background is drawn, so the card
 * colour follows the corners. Below that come the image, a row with the name and the button, and
 * the description.
 */
@Composable
private fun LegalFormCard(legalForm: LegalForm, onClick: (LegalForm) -> Unit) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.getCardBackground())
    ) {
        // A null contentDescription makes accessibility services skip the picture; the name text
        // carries the meaning.
        Image(
            painter = painterResource(legalForm.image),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally)
        )
        // SpaceBetween pushes the name to the start and the button to the end of the row's full
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 28.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name comes from the type's string, not from the description.
            Text(text = stringResource(legalForm.type.nameResourceId), color = ThemeColors.getTextColor(), fontSize = 18.sp)
            // The lambda captures this card's legalForm, so each button reports its own form.
            FloatingActionButton(
                onClick = { onClick(legalForm) },
                shape = RoundedCornerShape(6.dp),
                containerColor = ThemeColors.getButtonColor()
            ) {
                Icon(painterResource(app.resources.Drawable.legalFormIcon), contentDescription = null, tint = ThemeColors.errorColor())
            }
        }
        // The description is a string resource id stored in the LegalForm and resolved here.
        Text(
            text = stringResource(legalForm.description),
            color = ThemeColors.getTextColor(),
            fontSize = 14.sp,
            modifier = Modifier.padding(16.dp)
        )
    }
}
