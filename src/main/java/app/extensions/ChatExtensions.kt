package app.extensions

import android.text.Spanned
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Kotlin forms of the Java helpers, under the names the chat screen calls them by.

fun parseHtml(text: String): Spanned = HtmlTextExtKt.toSpanned(text)

fun clearText(text: String): String = HtmlTextExtKt.stripTags(text)

fun Modifier.longClickable(onLongClick: () -> Unit): Modifier =
    ComposeExtensionsKt.rippleCombineClickable(this, {}, onLongClick)

fun Modifier.rippleClickableWithColor(color: Color, onClick: () -> Unit): Modifier =
    ComposeExtensionsKt.rippleClickable(this, true, color.value.toLong(), onClick)
