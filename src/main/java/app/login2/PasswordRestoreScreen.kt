/*
 * The caller owns emailValue and isLoading; the screen sends each edit back already checked by
 * FieldValidator and shows whatever value comes back. The only local state is showErrors. The
 * continue button and the keyboard's Done action both set it through onContinue before calling
 * onContinueClick, and every edit clears it. The top column holds the back button, title and
 * field, and the progress button is pinned to the bottom end.
 */
package app.login2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Drawables
import app.resources.StringIds
import app.ui.component.FieldValidator
import app.ui.component.ProgressFloatingActionButton
import app.ui.component.validate
import app.ui.theme.AppTheme
import app.ui.theme.ThemeColors
import app.validation.ValidationResult

/**
 * Password restore, in Kotlin from the decompiled PasswordRestoreScreenKt.java (which calls
 * Compose members Java can't reach): back button, title, the e-mail field (locked while loading)
 * and the continue button. Errors show only after a continue attempt and hide again on the next
 * edit.
 */
@Composable
fun PasswordRestoreScreen(
    emailValue: ValidationResult,
    isLoading: Boolean,
    onEmailValueChange: (ValidationResult) -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
) = AppTheme {
    // remember keeps the flag across recompositions, but it is not saved across configuration
    // changes, so it starts as false again after one.
    var showErrors by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Created once and reused across recompositions, with the context from the first composition.
    val fieldValidator = remember { FieldValidator(context) }
    // showErrors is set before the caller is told, so a malformed address is marked by the same
    // click and stays marked until the next keystroke.
    val onContinue = { showErrors = true; onContinueClick() }
    // The inset paddings come before fillMaxSize and background, so the background is drawn only
    // inside the padded area and the bottom button stays above the keyboard.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .background(ThemeColors.getBackground())
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onBackClick) {
                // contentDescription is null, so the back button has no spoken label for
                // accessibility services.
                Icon(painterResource(Drawables.backIcon), contentDescription = null, tint = ThemeColors.getTextColor())
            }
            // The 16dp side inset applies to the title and field but not to the back button above
            // them.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(
                    text = stringResource(StringIds.passwordRestoreTitle),
                    color = ThemeColors.getTextColor(),
                    fontSize = 24.sp,
                    modifier = Modifier.padding(vertical = 16.dp)
                )
                // The field shows emailValue.text from the caller, so typed text appears only
                // after onEmailValueChange feeds a new emailValue back.
                OutlinedTextField(
                    value = emailValue.text,
                    onValueChange = {
                        showErrors = false
                        onEmailValueChange(fieldValidator.validate(it))
                    },
                    enabled = !isLoading,
                    isError = showErrors && !emailValue.isValid,
                    label = { Text(stringResource(StringIds.passwordRestoreText)) },
                    supportingText = {
                        Text(if (showErrors && !emailValue.isValid) emailValue.error.orEmpty() else "")
                    },
                    textStyle = TextStyle(color = ThemeColors.getTextColor(), fontSize = 20.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onContinue() }),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // Uses the same onContinue as the Done key, so both paths set showErrors; isLoading goes
        // to the button as well as disabling the field.
        ProgressFloatingActionButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
            isLoading = isLoading,
            onClick = onContinue
        )
    }
}
