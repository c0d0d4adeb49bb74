package app.ui.component

import app.validation.ValidationResult

/** FieldValidator.validate with its defaults, for Kotlin callers (validateInput is its other name). */
fun FieldValidator.validate(
    text: String,
    fieldType: FieldValidator.FieldType = FieldValidator.FieldType.EMAIL,
    isOptional: Boolean = false,
    isDelayed: Boolean = true,
): ValidationResult = validate(text, fieldType, isOptional, isDelayed)

fun FieldValidator.validateInput(
    text: String,
    fieldType: FieldValidator.FieldType = FieldValidator.FieldType.EMAIL,
): ValidationResult = validate(text, fieldType, false, true)
