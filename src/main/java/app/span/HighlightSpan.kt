package app.span

import android.content.Context
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Marks a search match: the background and text colours given as colour resources. */
class HighlightSpan(context: Context, @ColorRes background: Int, @ColorRes text: Int) : CharacterStyle() {
    private val backgroundColor = ContextCompat.getColor(context, background)
    private val textColor = ContextCompat.getColor(context, text)

    override fun updateDrawState(paint: TextPaint) {
        paint.bgColor = backgroundColor
        paint.color = textColor
    }
}
