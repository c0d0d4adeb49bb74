/*
 * Renders a full-screen PIN entry page with a title, a four-dot PIN indicator, an optional second
 * indicator for confirmation, a numeric keypad, an optional exit row and an optional snackbar.
 * PinScreen wraps PinContent in the app theme. PinContent arranges the pieces, Keypad turns taps
 * into PinKeyboardButton values passed to onKeyClick, and PinField draws dots from the current
 * string. The screen holds no PIN state of its own. The caller owns pinValue and confirmPinValue
 * and updates them in response to key clicks. PinField calls onPinEntered or onConfirmPinEntered
 * once its string reaches four characters.
 */
package app.pin

import app.ui.theme.AppTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.SystemUiColors
import app.extensions.rippleClickable
import app.resources.Drawable
import app.resources.StringIds
import app.ui.component.*
import app.ui.keyboard.PinKeyboardButton
import app.ui.theme.ThemeColors
import pin.PinOperation

/**
 * Public entry point. Every parameter is forwarded unchanged to PinContent, so the caller must
 * recompose with new values before any dot, error color or snackbar changes.
 */
@Composable
fun PinScreen(
    pinValue: String,
    onPinEntered: () -> Unit,
    pinMode: PinOperation,
    title: String,
    isError: Boolean,
    confirmError: Boolean,
    showLogo: Boolean,
    showSnackBar: Boolean,
    hideSnackBar: () -> Unit,
    snackBarMessage: String,
    showConfirmField: Boolean,
    showExitButton: Boolean,
    confirmPinValue: String,
    onKeyClick: (PinKeyboardButton) -> Unit,
    onConfirmPinEntered: () -> Unit
) {
    AppTheme {
        // Called inside AppTheme, so the system bar setup and all content compose within the
        // theme. The hint and surface colors are passed positionally along with two false flags.
        SystemUiColors(
            ThemeColors.hint(),
            ThemeColors.surface(),
            false,
            false
        )
        PinContent(
            pinValue = pinValue,
            confirmPinValue = confirmPinValue,
            title = title,
            isError = isError,
            confirmError = confirmError,
            showConfirmField = showConfirmField,
            showLogo = showLogo,
            showSnackBar = showSnackBar,
            hideSnackBar = hideSnackBar,
            snackBarMessage = snackBarMessage,
            showExitButton = showExitButton,
            onPinEntered = onPinEntered,
            pinMode = pinMode,
            onKeyClick = onKeyClick,
            onConfirmPinEntered = onConfirmPinEntered
        )
    }
}

/**
 * Lays out the screen from the same values PinScreen receives, one parameter for each.
 */
@Composable
private fun PinContent(
    pinValue: String,
    confirmPinValue: String,
    title: String,
    isError: Boolean,
    confirmError: Boolean,
    showConfirmField: Boolean,
    showLogo: Boolean,
    showSnackBar: Boolean,
    hideSnackBar: () -> Unit,
    snackBarMessage: String,
    showExitButton: Boolean,
    onPinEntered: () -> Unit,
    pinMode: PinOperation,
    onKeyClick: (PinKeyboardButton) -> Unit,
    onConfirmPinEntered: () -> Unit
) {
    // Status and navigation bar padding keep content out of the system bars. The background comes
    // after the padding in the chain, so it fills only the padded inner area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(ThemeColors.background())
    ) {

        // Box stacks its children in order, so this bar lies beneath the Column. The Column begins
        // with a transparent weighted Spacer, which leaves the bar visible along the top edge.
        if (showLogo) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.text()
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Three slots carry weight 1f: this Spacer, the confirm Column (or the Spacer used in
            // its place), and the Spacer after the keypad. Leftover height is split into three
            // equal parts, so the keypad sits at the same height whether or not the confirm field
            // is shown.
            Spacer(modifier = Modifier.weight(1f))

            // Kotlin's uppercase() with no argument is locale-invariant, so the title's case
            // mapping does not follow the device language.
            Text(
                text = title.uppercase(),
                color = ThemeColors.text(),
                fontSize = 16.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            // Length is fixed at 4 here and in the confirm field. For example, pinValue "123"
            // shows three filled dots and one hint dot, and a fourth character makes PinField call
            // onPinEntered.
            PinField(
                value = pinValue,
                length = 4,
                modifier = Modifier.padding(16.dp),
                isError = isError,
                onFull = onPinEntered
            )

            // The confirm title and field share one weighted Column. Its own flag, confirmError,
            // colors only this second row of dots, independently of isError.
            if (showConfirmField) {

                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = stringResource(StringIds.confirmPinTitle).uppercase(),
                        color = ThemeColors.text(),
                        fontSize = 16.sp,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )

                    PinField(
                        value = confirmPinValue,
                        length = 4,
                        modifier = Modifier.padding(16.dp),
                        isError = confirmError,
                        onFull = onConfirmPinEntered
                    )
                }
            } else {

                // Takes the same weighted slot as the confirm Column, so the vertical split stays
                // the same.
                Spacer(modifier = Modifier.weight(1f))
            }

            // pinMode only selects the exit key's label. All key presses, digits included, go
            // straight to onKeyClick without any filtering here.
            Keypad(
                onKeyClick = onKeyClick,
                pinMode = pinMode
            )

            Spacer(modifier = Modifier.weight(1f))

            if (showExitButton) {

                // The row is the exit key's second form: it takes the same action.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .rippleClickable { onKeyClick(PinKeyboardButton.BUTTON_EXIT) },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(Drawable.iconExit),
                        contentDescription = null,
                        modifier = Modifier
                            .size(46.dp)
                            .padding(end = 8.dp),
                        tint = ThemeColors.text()
                    )

                    Text(
                        text = stringResource(StringIds.exitButtonLabel),
                        color = ThemeColors.text(),
                        fontSize = 16.sp
                    )

                }

            }

        }

        // Placed last in the Box so it draws above the keypad and exit row, pinned to the bottom
        // center. Hiding it is left to the caller through hideSnackBar.
        if (showSnackBar) {

            SnackBarMessage(
                modifier = Modifier.align(Alignment.BottomCenter),
                message = snackBarMessage,
                onDismiss = hideSnackBar
            )

        }

    }

}

/**
 * Picks the exit key label. The two check-PIN modes get checkPinExitText, and every other
 * PinOperation value falls through to exitText.
 */
@Composable
private fun getExitText(
    pinMode: PinOperation
): String {

    return when (pinMode) {

        PinOperation.CHECK_PIN_RUNNING,
        PinOperation.CHECK_PIN_START -> stringResource(StringIds.checkPinExitText)

        else -> stringResource(StringIds.exitText)
    }
}


@Composable
private fun Keypad(
    onKeyClick: (PinKeyboardButton) -> Unit,
    pinMode: PinOperation
) {

    // Four rows of three give a phone-style layout, with exit and delete on either side of zero in
    // the bottom row.
    val buttons = listOf(
        listOf(PinKeyboardButton.BUTTON_1, PinKeyboardButton.BUTTON_2, PinKeyboardButton.BUTTON_3),
        listOf(PinKeyboardButton.BUTTON_4, PinKeyboardButton.BUTTON_5, PinKeyboardButton.BUTTON_6),
        listOf(PinKeyboardButton.BUTTON_7, PinKeyboardButton.BUTTON_8, PinKeyboardButton.BUTTON_9),
        listOf(PinKeyboardButton.BUTTON_EXIT, PinKeyboardButton.BUTTON_0, PinKeyboardButton.BUTTON_DELETE)
    )

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        buttons.forEach { row ->

            Row {

                row.forEach { button ->

                    when (button) {

                        PinKeyboardButton.BUTTON_EXIT -> {

                            // Every cell in every row is a 98dp-wide Box, so columns line up
                            // across rows whatever the size of the key inside.
                            Box(
                                modifier = Modifier.width(98.dp)
                            ) {

                                // Unlike the other keys, this target has a fixed height but no
                                // fixed width, clip or background. Its clickable area therefore
                                // spans the label's width and shows no circle.
                                Box(
                                    modifier = Modifier
                                        .height(64.dp)
                                        .align(Alignment.Center)
                                        .rippleClickable {
                                            onKeyClick(button)
                                        }
                                ) {

                                    // The label follows pinMode through getExitText, so it changes
                                    // whenever the caller passes a different operation.
                                    Text(
                                        text = getExitText(pinMode),
                                        modifier = Modifier.align(Alignment.Center),
                                        color = ThemeColors.text(),
                                        fontSize = 13.sp
                                    )

                                }

                            }

                        }

                        PinKeyboardButton.BUTTON_DELETE -> {

                            Box(
                                modifier = Modifier.width(98.dp)
                            ) {

                                // Clipped to a circle but given no background, so the delete key
                                // shows only its icon on the screen background.
                                Box(
                                    modifier = Modifier
                                        .size(64.dp)
                                        .clip(CircleShape)
                                        .align(Alignment.Center)
                                        .rippleClickable {
                                            onKeyClick(button)
                                        }
                                ) {

                                    Icon(
                                        painter = painterResource(Drawable.iconDelete),
                                        contentDescription = null,
                                        modifier = Modifier.align(Alignment.Center),
                                        tint = ThemeColors.text()
                                    )

                                }

                            }

                        }

                        else -> {

                            Box(
                                modifier = Modifier.width(98.dp)
                            ) {

                                // Modifier order matters here: clip comes before background and
                                // rippleClickable, so the hint-colored fill is drawn as a 64dp
                                // circle rather than a square.
                                Box(
                                    modifier = Modifier
                                        .size(64.dp)
                                        .clip(CircleShape)
                                        .align(Alignment.Center)
                                        .background(ThemeColors.hint())
                                        .rippleClickable {
                                            onKeyClick(button)
                                        }
                                ) {

                                    // Shows the key's buttonValue as text. Given the buttons list
                                    // above, only the ten digit keys reach this branch, because
                                    // exit and delete are matched first.
                                    Text(
                                        text = button.buttonValue.toString(),
                                        modifier = Modifier.align(Alignment.Center),
                                        color = ThemeColors.text(),
                                        fontSize = 40.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = FontFamily.Default
                                    )

                                }

                            }

                        }

                    }

                }

            }

        }

    }

}

/**
 * Draws one dot per position up to length, filled for each character already in value, and reports
 * when value becomes full.
 */
@Composable
private fun PinField(
    modifier: Modifier = Modifier,
    value: String,
    length: Int,
    isError: Boolean,
    onFull: () -> Unit
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {

        repeat(length) { index ->

            val isFilled = index < value.length
            // Error takes priority over fill: with isError true, every dot uses the error color
            // whether filled or not. For example, value "12" with length 4 and no error gives
            // text, text, hint, hint.
            val color = when {
                isError -> ThemeColors.error()
                isFilled -> ThemeColors.text()
                else -> ThemeColors.hint()
            }
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(
                        color,
                        CircleShape
                    )
            )

            // Spacers go only between dots, so four dots get three 20dp gaps and no trailing
            // space.
            if (index != length - 1) {

                Spacer(
                    modifier = Modifier.width(20.dp)

                )

            }

        }

    }

    // Notify once every digit has been entered
    LaunchedEffect(value) {

        // The effect restarts each time value changes, including on first composition, so onFull
        // runs once for each change to a value of exactly length characters. A longer value fills
        // every dot but never matches, and recompositions with an unchanged value do not call it
        // again.
        if (value.length == length) {

            // Because value is the only key, this calls the onFull captured when the effect last
            // started, not one passed in a later recomposition with the same value.
            onFull()

        }

    }

}
