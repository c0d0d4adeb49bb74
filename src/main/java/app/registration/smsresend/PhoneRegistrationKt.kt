/*
 * Renders a phone-number entry screen whose data is held by the caller. PhoneRegistrationScreen
 * applies the theme and system bar colors, then passes every argument to Content. Content keeps a
 * local TextFieldValue for the text and cursor. It checks each edit against the two patterns at
 * the bottom and against FieldValidator, and sends the accepted ValidationResult up through
 * onPhoneValueChange. The error display and the equality check in onValueChange read phoneValue
 * rather than the local state, so they follow whatever the caller passes back.
 */
@file:JvmName("PhoneRegistrationKt")

package app.registration.smsresend

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R
import app.ui.component.DrawHalfCircle
import app.ui.component.FieldValidator
import app.ui.component.validate
import app.ui.component.PhoneVisualTransformation
import app.ui.component.ProgressFloatingActionButton
import app.ui.theme.AppColor
import app.ui.theme.BackgroundColor
import app.ui.theme.ErrorColor
import app.ui.theme.InputBackgroundColor
import app.ui.theme.SecondaryColor
import app.ui.theme.StatusBarColor
import app.ui.theme.TextColor
import app.ui.theme.AppTheme
import app.extensions.SystemUiColors
import app.validation.ValidationResult

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    phoneValue: ValidationResult,
    enabled: Boolean,
    onPhoneValueChange: (ValidationResult) -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    // Set to true only by Done or the floating button, and cleared by any edit that changes the
    // text, so a validation error appears only after a submit attempt and disappears once typing
    // resumes.
    var showError by remember { mutableStateOf(false) }
    // The status bar, navigation bar and keyboard insets are applied before fillMaxSize and
    // background, so the background and all children sit inside the space those insets leave.
    Box(
        Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        // As the first child of the Box it is drawn beneath the back button, the column and the
        // floating button.
        DrawHalfCircle()

        // Calls onBackClick directly and changes no local state.
        IconButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onBackClick
        ) {
            Icon(
                modifier = Modifier
                    .height(14.dp)
                    .width(14.dp),
                imageVector = Icons.Default.ArrowBack,
                tint = StatusBarColor,
                contentDescription = null,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            Image(
                modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally),
                painter = painterResource(R.drawable.ic_smsresend),
                contentDescription = null
            )

            Spacer(
                modifier = Modifier.height(56.dp)
            )
            var drawHalfCircle by remember { mutableStateOf(false) }
            // Remembered so the same requester survives recomposition; the LaunchedEffect below
            // uses it to focus the field.
            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current
            val context = LocalContext.current

            // Built once from the current context and reused for every accepted keystroke.
            val fieldValidator = remember { FieldValidator(context) }

            // Initialized once from phoneValue with the cursor after the last character, so "7999"
            // starts with the selection at 4. Because remember has no key, later changes to
            // phoneValue reach the field only through the edits accepted below.
            var phoneValueState by remember {
                mutableStateOf(
                    TextFieldValue(text = phoneValue.text, selection = TextRange(phoneValue.text.length))
                )
            }
            // The field is editable only while `enabled` is false, and the same flag shows the
            // action button. An edit whose text equals phoneValue.text only updates the cursor and
            // selection, then returns early. Edits that fail the patterns leave phoneValueState
            // unchanged, so those keystrokes never appear.
            TextField(
                value = phoneValueState,
                enabled = !enabled,
                isError = showError && !phoneValue.isValid,
                visualTransformation = PhoneVisualTransformation(),
                label = {
                    Text(text = stringResource(R.string.phone_number))
                },
                supportingText = {
                    Text(
                        text = if (!showError || phoneValue.isValid) "" else phoneValue.error,
                        color = TextColor
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { showError = true; onContinueClick() }
                ),
                singleLine = true,
                onValueChange = {
                    if (it.text == phoneValue.text) { phoneValueState = it; return@TextField }
                    showError = false
                    if (it.text.matches(longPhonePattern) && it.text.matches(
                            shortPhonePattern
                        )
                    ) {
                        // Reached only when the edit passes both patterns. For example,
                        // "79991234567" (11 characters) is accepted, while "799912345678" fails
                        // the short pattern. An empty field fails both, so deleting the final
                        // character is not applied. The validator's text replaces the raw input,
                        // but copy keeps the edit's selection.
                        fieldValidator.validate(it.text, FieldValidator.FieldType.PHONE).let { validationResult ->
                            phoneValueState = it.copy(text = validationResult.text)
                            // Hands the full result to the caller, whose next phoneValue drives
                            // isError, the supporting text and the equality check above.
                            onPhoneValueChange(validationResult)
                        }
                    }
                },
                textStyle = TextStyle(color = TextColor, fontSize = 20.sp),
                colors = TextFieldDefaults.textFieldColors(
                    cursorColor = TextColor,
                    focusedIndicatorColor = TextColor,
                    unfocusedIndicatorColor = SecondaryColor,
                    errorIndicatorColor = ErrorColor,
                    focusedLabelColor = TextColor,
                    unfocusedLabelColor = TextColor,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InputBackgroundColor)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Because focus is requested on first composition, this hides the
                            // keyboard right after the field gains focus, and again on any later
                            // refocus. If no controller is available, nothing is hidden.
                            keyboardController?.hide()
                        }
                    }
            )

            // Keyed on Unit, so it runs once when the column enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }

        // isLoading follows enabled, the same flag that disables the text field. The click sets
        // showError before onContinueClick, so an invalid phoneValue shows its error as the
        // continue action starts.
        ProgressFloatingActionButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
            isLoading = enabled,
            onClick = { showError = true; onContinueClick() },
        )
    }
}

/**
 * Public entry point that wraps Content in AppTheme and sets the system UI colors before drawing,
 * passing all five arguments through unchanged.
 */
@Composable
fun PhoneRegistrationScreen(
    phoneValue: ValidationResult,
    enabled: Boolean,
    onPhoneValueChange: (ValidationResult) -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    AppTheme {
        SystemUiColors(
            AppColor,
            StatusBarColor,
            false,
            false
        )
        Content(phoneValue, enabled, onPhoneValueChange, onBackClick, onContinueClick)
    }
}

/**
 * Both patterns are applied with matches, which requires the whole string to fit. Every string the
 * short pattern accepts also fits this one, so the combined check reduces to a leading 7 followed
 * by at most ten digits.
 */
private val longPhonePattern = Regex("^[7][0-9]{0,30}")
private val shortPhonePattern = Regex("^[7][0-9]{0,10}")
