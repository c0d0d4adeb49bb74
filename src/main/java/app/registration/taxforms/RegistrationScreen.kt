/*
 * Draws the registration form as stateless Compose UI: every field value, switch state and
 * selected tax form comes in as a parameter, and every edit goes out through a callback. Text
 * edits are run through FieldValidator here and passed up as ValidationResult values. The only
 * local state is whether errors are shown and which tax forms are offered as chips, and the INN
 * length decides whether the patent form is offered. The consent text carries a tagged link that
 * the click handler turns back into a URL for onLegalClick.
 */
package app.registration.taxforms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Drawables
import app.resources.StringIds
import app.resources.Strings
import app.ui.component.AnnotatedTextUtils
import app.ui.component.FieldValidator
import app.ui.component.validate
import app.ui.theme.AppTheme
import app.ui.theme.ThemeColors
import app.validation.ValidationResult
import kotlinx.collections.immutable.ImmutableSet
import org.evrania.android.data.model.registration.TaxForm

/**
 * The registration form, in Kotlin from the decompiled RegistrationScreenKt.java (which calls
 * Compose members Java can't reach): e-mail, full name, the "has company" switch, the INN, the
 * tax-form chips, the consent switch with the personal-data link, and continue. Field errors show
 * only after a continue attempt.
 */
@Composable
fun RegistrationScreen(
    email: ValidationResult,
    fio: ValidationResult,
    inn: ValidationResult,
    noCompanyYet: Boolean,
    legalConditionsAccepted: Boolean,
    selectedTaxItems: ImmutableSet<TaxForm>,
    onInnChange: (ValidationResult) -> Unit,
    onLegalClick: (String) -> Unit,
    onNoCompanyYetChange: (Boolean) -> Unit,
    onFioChange: (ValidationResult) -> Unit,
    onEmailChange: (ValidationResult) -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onTaxClick: (TaxForm) -> Unit,
    unselectAllItems: () -> Unit,
    onLegalConditionsChange: (Boolean) -> Unit,
) = AppTheme {
    // Set by the continue button and cleared by any accepted edit, so errors disappear while the
    // user types and come back only on the next continue attempt.
    var showErrors by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // remember keeps one validator across recompositions, built from the context seen on first
    // composition.
    val validator = remember { FieldValidator(context) }
    // PATENT joins the chips (between ENVD and OSNO) only while the INN has 12 digits.
    val taxForms = remember { mutableStateListOf(TaxForm.USN, TaxForm.ENVD, TaxForm.OSNO) }
    val personalDataLink = stringResource(Strings.personalDataLink)
    // Pairs a phrase of the terms text with the personal-data URL that onLegalClick receives when
    // that phrase is tapped.
    val links = arrayOf(
        Pair("\u0443\u0441\u043b\u043e\u0432\u0438\u044f \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445", personalDataLink)
    )
    // The "link" tag given here is the one the click handler looks up below; if the two differ,
    // taps on the terms text do nothing.
    val termsText = AnnotatedTextUtils.createAnnotatedStringWithClickableLink(
        stringResource(Strings.legalConditionsText), links, "link",
        SpanStyle(textDecoration = TextDecoration.Underline), androidx.compose.runtime.currentComposer, 0, 0
    )
    // The inset paddings come before fillMaxSize and the scroll, so the scrolling content,
    // continue button included, stays clear of the system bars and the keyboard.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .background(ThemeColors.getBackground())
            .verticalScroll(rememberScrollState())
    ) {
        IconButton(onClick = onBackClick) {
            Icon(painterResource(Drawables.backIcon), contentDescription = null, tint = ThemeColors.getTextColor())
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(Strings.registrationTitle), color = ThemeColors.getTextColor(), fontSize = 24.sp)
            // Each edit is validated before it goes up, and showErrors is reset so a half-typed
            // value is not flagged.
            Field(email, StringIds.textButtonTitle, showErrors) { onEmailChange(validator.validate(it)); showErrors = false }
            Field(fio, StringIds.labelTitle, showErrors) {
                onFioChange(validator.validate(it, FieldValidator.FieldType.FIO)); showErrors = false
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(Strings.hasCompanyLabel), color = ThemeColors.dark(), fontSize = 16.sp, modifier = Modifier.weight(1f))
                Switch(checked = noCompanyYet, onCheckedChange = onNoCompanyYetChange)
            }
            // The INN field and the tax chips are shown only while the switch is off; hiding them
            // clears nothing here, so the view model keeps their last values.
            if (!noCompanyYet) {
                Field(inn, StringIds.secondLabelTitle, showErrors) {
                    // Edits that are not zero to twelve digits are dropped, so the field never
                    // takes a letter or a 13th digit; an empty string passes.
                    if (!Regex("[0-9]{0,12}").matches(it)) return@Field
                    showErrors = false
                    // Example: going from 11 to 12 digits inserts PATENT at index 2, giving USN,
                    // ENVD, PATENT, OSNO; going back to 11 removes it. Either change clears the
                    // selection, and because remove returns true only when PATENT was present, the
                    // selection is cleared once per change, not on every keystroke.
                    if (it.length == 12 && TaxForm.PATENT !in taxForms) { taxForms.add(2, TaxForm.PATENT); unselectAllItems() }
                    if (it.length != 12 && taxForms.remove(TaxForm.PATENT)) unselectAllItems()
                    onInnChange(validator.validate(it, FieldValidator.FieldType.INN, true, true))
                }
                Text(stringResource(Strings.innHint), fontSize = 12.sp, color = ThemeColors.getTextColor())
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keying chips by enum name keeps each chip's identity when PATENT is inserted
                    // into or removed from the middle of the row.
                    items(taxForms, key = { it.name }) { taxForm ->
                        FilterChip(
                            selected = taxForm in selectedTaxItems,
                            onClick = { onTaxClick(taxForm) },
                            label = { Text(stringResource(taxForm.stringResourceId)) }
                        )
                    }
                }
                // The clear button appears only while at least one form is selected, and it calls
                // the same unselectAllItems as an INN length change.
                if (selectedTaxItems.isNotEmpty()) {
                    Button(onClick = unselectAllItems) { Text("\u00d7") }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A tap resolves to the first "link" annotation at that character offset; a tap
                // outside the linked phrase finds none and does nothing.
                ClickableText(
                    text = termsText,
                    style = TextStyle(color = ThemeColors.getTextColor(), fontSize = 14.sp),
                    modifier = Modifier.weight(1f)
                ) { offset ->
                    termsText.getStringAnnotations("link", offset, offset).firstOrNull()?.let { onLegalClick(it.item) }
                }
                Switch(checked = legalConditionsAccepted, onCheckedChange = onLegalConditionsChange)
            }
            // showErrors is set before onContinueClick, so an invalid field shows its error even
            // when the view model refuses to continue.
            Button(
                onClick = { showErrors = true; onContinueClick() },
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
            ) { Text(stringResource(StringIds.buttonTitle)) }
        }
    }
}

/**
 * An error is shown only when showErrors is on and the value is invalid; otherwise the supporting
 * text is empty, and a null error also shows as empty text.
 */
@Composable
private fun Field(value: ValidationResult, label: Int, showErrors: Boolean, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value.text,
        onValueChange = onChange,
        isError = showErrors && !value.isValid,
        label = { Text(stringResource(label)) },
        supportingText = { Text(if (showErrors && !value.isValid) value.error.orEmpty() else "") },
        textStyle = TextStyle(color = ThemeColors.getTextColor(), fontSize = 16.sp),
        modifier = Modifier.fillMaxWidth()
    )
}
