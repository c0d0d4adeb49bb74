/*
 * Renders an SMS code entry screen as a stateless Compose UI. The caller owns the phone number,
 * the typed code and the resend countdown, and it receives edits and clicks through callbacks.
 * CheckSmsCodeScreen wraps Content in the app theme. Content lays out the back button, the prompt,
 * the code field and the resend button. SmsCodeView filters typed text to digits, draws one slot
 * per position and fires onCodeEntered once the value passed back by the caller reaches full
 * length. The field requests focus on first composition, which then shows the soft keyboard.
 */
package checksmscode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.extensions.quantityStringResource
import app.ui.theme.AppTheme
import app.ui.theme.ThemeColors

@Composable
fun CheckSmsCodeScreen(
    phoneValue: String,
    codeValue: String,
    timer: Int,
    onCodeChange: (String) -> Unit,
    onCodeEntered: () -> Unit,
    onBackClick: () -> Unit,
    onResendCodeClick: () -> Unit,
) = AppTheme {
    Content(
        phoneValue = phoneValue,
        codeValue = codeValue,
        timer = timer,
        onCodeChange = onCodeChange,
        onCodeEntered = onCodeEntered,
        onBackClick = onBackClick,
        onResendCodeClick = onResendCodeClick,
    )
}

@Composable
private fun Content(
    phoneValue: String,
    codeValue: String,
    timer: Int,
    onCodeChange: (String) -> Unit,
    onCodeEntered: () -> Unit,
    onBackClick: () -> Unit,
    onResendCodeClick: () -> Unit,
) {
    // While timer is positive, the label is the plural resource formatted with the remaining
    // count. For example, timer 5 picks the form for 5 and substitutes 5. At zero or below, it
    // falls back to the plain resend text.
    val resendCode = if (timer > 0) {
        quantityStringResource(R.plurals.resend_code_timer, timer, timer)
    } else {
        stringResource(R.string.resend_code)
    }
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .background(ThemeColors.background()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp),
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Text(
            text = stringResource(R.string.sms_code_sent, phoneValue),
            modifier = Modifier.padding(16.dp),
            color = ThemeColors.onBackground(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        // The 157dp circle is declared first, so the code row, centered in the same Box, is drawn
        // on top of it.
        Box(modifier = Modifier.padding(top = 10.dp)) {
            Spacer(modifier = Modifier
                .align(Alignment.Center)
                .size(157.dp)
                .background(ThemeColors.surface(), CircleShape))
            // The length of 6 has to agree with the {0,6} limit in SmsCodeView's validator. A
            // larger length would leave slots that can never be filled, so onCodeEntered would
            // never fire.
            SmsCodeView(
                modifier = Modifier.align(Alignment.Center),
                value = codeValue,
                length = 6,
                onValueChange = onCodeChange,
                onCodeEntered = onCodeEntered,
            )
        }
        // The button is enabled only when timer is exactly 0. A negative timer would show the
        // plain resend label but keep the button disabled.
        TextButton(
            onClick = onResendCodeClick,
            enabled = timer == 0,
        ) {
            Text(
                text = resendCode,
                modifier = Modifier.padding(10.dp),
                color = ThemeColors.onBackground(),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun SmsCodeView(
    modifier: Modifier = Modifier,
    value: String,
    length: Int,
    onValueChange: (String) -> Unit,
    onCodeEntered: () -> Unit,
) {
    var hasFocus by remember { mutableStateOf(false) }
    val input = value
    // Regex.matches needs the whole string to match, so only zero to six ASCII digits pass. A
    // pasted letter or a seventh digit rejects the entire edit and keeps the previous value. An
    // empty string passes, so clearing the field works.
    val validator = remember { Regex(pattern = "[0-9]{0,6}") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    BasicTextField(
        value = input,
        onValueChange = {
            if (validator.matches(it)) {
                // Only validated text reaches the caller. The field displays whatever value the
                // caller passes back, so an edit appears only after the caller updates codeValue.
                onValueChange(it)
            }
        },
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The keyboard is shown each time the field gains focus, including the focus
                // requested at the end of this function.
                if (it.isFocused) {
                    hasFocus = it.isFocused
                    keyboardController?.show()
                }
            },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        maxLines = 1,
        cursorBrush = SolidColor(ThemeColors.cursor()),
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // For each slot index, the digit typed at that position is drawn if there is one,
                // otherwise a 12dp dot. For example, input "12" with length 6 shows 1, 2 and four
                // dots.
                repeat(length) {
                    Box(modifier = Modifier
                        .height(40.dp)
                        .width(20.dp)) {
                        if (it < input.length) {
                            Text(
                                text = "${input[it]}",
                                modifier = Modifier.align(Alignment.Center),
                                color = ThemeColors.onBackground(),
                                fontSize = 30.sp,
                            )
                        } else {
                            Spacer(modifier = Modifier
                                .align(Alignment.Center)
                                .size(12.dp)
                                .background(ThemeColors.onBackground(), CircleShape))
                        }
                    }
                    // A 20dp gap goes between slots but not after the last one.
                    if (it != length - 1) {
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                }
            }
            LaunchedEffect(input) {
                // The enclosing effect restarts only when input changes. As a result,
                // onCodeEntered runs once per distinct full-length value rather than on every
                // recomposition.
                if (input.length == length) {
                    onCodeEntered()
                }
            }
        },
    )
    // Keyed on Unit, this effect runs only when SmsCodeView enters composition. It runs after the
    // focusRequester modifier is attached, so the request reaches the field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
