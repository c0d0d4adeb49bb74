/*
 * Draws a login form whose field contents come from the caller as ValidationResult values and
 * whose edits are passed back through callbacks. LoginScreen applies AppTheme and the system bar
 * colors, then hands every argument unchanged to Content, which lays out the fields, two text
 * links, an optional debug panel and a floating continue button. Each edit runs through
 * FieldValidator.validateInput, and the result goes to onEmailValueChange or
 * onPasswordValueChange, so the caller must feed it back for validity and errors to update. Errors
 * stay hidden while the user types and appear only after the continue button or the keyboard Done
 * action. While isLoading is true, the fields, links and debug button are disabled.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.R
import app.extensions.SystemUiColors
import app.ui.component.DrawHalfCircle
import app.ui.component.FieldValidator
import app.ui.component.validateInput
import app.ui.component.ProgressFloatingActionButton
import app.ui.theme.AppTheme
import app.ui.theme.ThemeColors
import app.validation.ValidationResult

import org.evrania.android.presentation.views.VersionInfoView

/**
 * Draws the whole form and tracks only view state: focus, the error visibility flags, the email
 * TextFieldValue and password visibility. All data stays with the caller.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    emailValue: ValidationResult,
    passwordValue: ValidationResult,
    showDebugButton: Boolean,
    isLoading: Boolean,
    onEmailValueChange: (ValidationResult) -> Unit,
    onPasswordValueChange: (ValidationResult) -> Unit,
    onForgetPasswordClick: () -> Unit,
    onNoAccountClick: () -> Unit,
    onContinueClick: () -> Unit,
    onDebugButtonClick: () -> Unit
) {
    // Attached to the email field; the LaunchedEffect at the end of the form uses it to focus that
    // field once.
    val focusRequester = remember { FocusRequester() }
    // Both flags are cleared by an edit to their own field and both are set by continue or Done;
    // an error shows only when its flag is true and the matching value is not valid.
    var emailErrorShown by remember { mutableStateOf(false) }
    var passwordErrorShown by remember { mutableStateOf(false) }

    // The inset paddings come before fillMaxSize and background, so the background fills only the
    // area inside the status bar, navigation bar and keyboard insets.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .background(color = ThemeColors.screenBackground),
    ) {
        // Drawn first in the Box, so every later child draws over it.
        DrawHalfCircle()

        // The debug panel sits at the Box's top start, the same corner as the form column drawn
        // after it.
        if (showDebugButton) {
            Column {
                // The factory runs when the view is first created; later recompositions reuse the
                // same VersionInfoView.
                AndroidView(factory = { VersionInfoView(it) })
                OutlinedButton(
                    onClick = onDebugButtonClick,
                    enabled = !isLoading
                ) { Text("Debug") }
            }
        }

        // The paddings come after verticalScroll, so they are part of the scrolled content, not a
        // fixed margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // On a short screen the form scrolls, its end clear of the button below it.
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 82.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(56.dp))

            // The state has no remember key, so it is seeded once, with the cursor at the end of
            // the text (for "a@b" the selection is 3). After that it changes only in onValueChange
            // below, not when emailValue changes.
            var emailTextState by remember { mutableStateOf(
                TextFieldValue(
                    emailValue.text,
                    selection = TextRange(emailValue.text.length)
                )
            )}

            val keyboard = LocalSoftwareKeyboardController.current

            val context = LocalContext.current
            // Created once and kept across recompositions, holding the current Context.
            val validator = remember { FieldValidator(context) }

            // Edits whose text equals emailValue.text only take the new selection: no error reset,
            // no validation, no callback. Otherwise
            // the validator's text replaces the typed text while the new selection is kept.
            OutlinedTextField(
                emailTextState,
                onValueChange = {
                    if (it.text == emailValue.text) {
                        emailTextState = it
                        return@OutlinedTextField
                    }
                    emailErrorShown = false
                    val result = validator.validateInput(it.text)
                    emailTextState = it.copy(text = result.text)
                    onEmailValueChange(result)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ThemeColors.fieldBackground)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // keyboard can be null, in which case focusing shows nothing. This also
                        // runs for the initial focus request, which raises the keyboard on entry.
                        if (it.isFocused) keyboard?.show()
                    },
                enabled = !isLoading,
                textStyle = TextStyle(
                    color = ThemeColors.content,
                    fontSize = 20.sp
                ),
                label = { Text(text = stringResource(id = R.string.text_email)) },
                supportingText = { Text(
                    text = if (emailErrorShown && !emailValue.isValid) emailValue.error else "",
                    color = ThemeColors.content
                ) },
                singleLine = true,
                isError = emailErrorShown && !emailValue.isValid,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = ThemeColors.content,
                    focusedBorderColor = ThemeColors.content,
                    unfocusedBorderColor = ThemeColors.outline,
                    errorBorderColor = ThemeColors.accent,
                    focusedLabelColor = ThemeColors.content,
                    unfocusedLabelColor = ThemeColors.content,
                ),
            )

            // Starts false, so the password is masked until the trailing icon is tapped.
            val passwordVisible = remember { mutableStateOf(false) }

            // Unlike the email field, this field shows passwordValue.text directly, so a typed
            // character appears only after the caller passes back the new value. Selection is not
            // kept locally.
            OutlinedTextField(
                value = passwordValue.text,
                onValueChange = {
                    passwordErrorShown = false
                    onPasswordValueChange(
                        validator.validateInput(it, FieldValidator.FieldType.PASSWORD)
                    )
                },
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .background(color = ThemeColors.fieldBackground)
                    .onFocusChanged { if (it.isFocused) keyboard?.show() },
                enabled = !isLoading,
                textStyle = TextStyle(
                    fontSize = 20.sp,
                    color = Color.White,
                ),
                label = { Text(text = stringResource(id = R.string.text_password)) },
                trailingIcon = {
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        // The icon tracks the current mode: Visibility while the text is shown,
                        // VisibilityOff while it is masked.
                        Icon(
                            imageVector = if (passwordVisible.value) Icons.Default.Visibility
                                          else Icons.Default.VisibilityOff,
                            contentDescription = null,
                            tint = ThemeColors.content
                        )
                    }
                },
                supportingText = { Text(
                    text = if (passwordErrorShown && !passwordValue.isValid) passwordValue.error else "",
                    color = ThemeColors.content
                ) },
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = ThemeColors.content,
                    focusedBorderColor = ThemeColors.content,
                    unfocusedBorderColor = ThemeColors.outline,
                    errorBorderColor = ThemeColors.accent,
                    focusedLabelColor = ThemeColors.content,
                    unfocusedLabelColor = ThemeColors.content,
                ),
                isError = passwordErrorShown && !passwordValue.isValid,
                visualTransformation = if (passwordVisible.value) VisualTransformation.None
                                        else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = {
                    passwordErrorShown = true
                    emailErrorShown = true
                    onContinueClick()
                }),
            )

            // Placed at the column's start edge and disabled while loading, like the link below.
            TextButton(
                onClick = onForgetPasswordClick,
                modifier = Modifier.align(Alignment.Start),
                enabled = !isLoading
            ) { Text(
                text = stringResource(id = R.string.text_forgot_password),
                color = ThemeColors.accent
            ) }

            // The 16.dp top padding separates this link from the forgot-password link above it.
            TextButton(
                onClick = onNoAccountClick,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 16.dp),
                enabled = !isLoading
            ) { Text(
                text = stringResource(id = R.string.text_no_account),
                color = ThemeColors.accent
            ) }

            // Keyed on Unit, so it runs only when the form first enters composition, not on later
            // recompositions.
            LaunchedEffect(key1 = Unit) {
                focusRequester.requestFocus()
            }
        }

        // Aligned to the bottom end of the Box, outside the scrolling column, so it stays in place
        // while the form scrolls. Its click does the same as the password field's Done action: it
        // turns both error flags on before calling onContinueClick, so invalid fields show their
        // errors on the next recomposition.
        ProgressFloatingActionButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
            isLoading = isLoading,
            onClick = {
                passwordErrorShown = true
                emailErrorShown = true
                onContinueClick()
            },
            shape = CircleShape,
            background = ThemeColors.content
        )
    }
}

/**
 * Public entry point: wraps Content in AppTheme so ThemeColors resolve, and passes every argument
 * through in the same order.
 */
@Composable
fun LoginScreen(
    emailValue: ValidationResult,
    passwordValue: ValidationResult,
    showDebugButton: Boolean,
    isLoading: Boolean,
    onEmailValueChange: (ValidationResult) -> Unit,
    onPasswordValueChange: (ValidationResult) -> Unit,
    onForgetPasswordClick: () -> Unit,
    onNoAccountClick: () -> Unit,
    onContinueClick: () -> Unit,
    onDebugButtonClick: () -> Unit
) {
    AppTheme {
        // Both false flags request light icons on the status and navigation bars.
        SystemUiColors(
            statusBarColor = ThemeColors.statusBar,
            navigationBarColor = ThemeColors.navigationBar,
            darkStatusIcons = false,
            darkNavigationBarIcons = false
        )
        
        Content(
            emailValue,
            passwordValue,
            showDebugButton,
            isLoading,
            onEmailValueChange,
            onPasswordValueChange,
            onForgetPasswordClick,
            onNoAccountClick,
            onContinueClick,
            onDebugButtonClick,
        )
    }
}
