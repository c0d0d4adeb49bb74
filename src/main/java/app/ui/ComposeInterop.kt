@file:JvmName("ComposeInterop")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose members whose JVM names Java can't call (inline-class parameters, $default methods),
// as plain functions for the project's Java code: colours as their packed Long value, dp and sp
// as Float.

private fun color(value: Long) = Color(value.toULong())

fun toArgb(color: Long): Int = color(color).toArgb()

fun roundedCornerShape(radiusDp: Float): Shape = RoundedCornerShape(radiusDp.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

fun padding(modifier: Modifier, startDp: Float, topDp: Float, endDp: Float, bottomDp: Float): Modifier =
    modifier.padding(startDp.dp, topDp.dp, endDp.dp, bottomDp.dp)

fun linkSpanStyle(color: Long, fontSizeSp: Float): SpanStyle = SpanStyle(color = color(color), fontSize = fontSizeSp.sp)

fun highlightSpanStyle(color: Long, background: Long): SpanStyle = SpanStyle(color = color(color), background = color(background))

fun <N, T> updaterSet(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

fun drawSize(scope: DrawScope): FloatArray = floatArrayOf(scope.size.width, scope.size.height)

fun dpToPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

fun drawRect(scope: DrawScope, color: Long, width: Float, height: Float) =
    scope.drawRect(color(color), size = Size(width, height))

fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, left: Float, top: Float, width: Float, height: Float) =
    scope.drawArc(color(color), startAngle, sweepAngle, false, Offset(left, top), Size(width, height))

@Composable
fun text(text: String, modifier: Modifier, color: Long, fontSizeSp: Float, fontWeight: FontWeight?, fontFamily: FontFamily?) =
    Text(text, modifier, color(color), if (fontSizeSp.isNaN()) androidx.compose.ui.unit.TextUnit.Unspecified else fontSizeSp.sp,
        fontWeight = fontWeight, fontFamily = fontFamily)

@Composable
fun linearProgressIndicator(modifier: Modifier, color: Long) = LinearProgressIndicator(modifier, color(color))

@Composable
fun snackbar(snackbarData: SnackbarData, containerColor: Long, contentColor: Long) =
    Snackbar(snackbarData, containerColor = color(containerColor), contentColor = color(contentColor))

fun size(modifier: Modifier, widthDp: Float, heightDp: Float): Modifier = modifier.size(widthDp.dp, heightDp.dp)

fun lerp(start: Long, stop: Long, fraction: Float): Long = androidx.compose.ui.graphics.lerp(color(start), color(stop), fraction).value.toLong()

fun drawRoundRect(scope: DrawScope, color: Long, left: Float, top: Float, width: Float, height: Float, radiusX: Float, radiusY: Float) =
    scope.drawRoundRect(color(color), Offset(left, top), Size(width, height), androidx.compose.ui.geometry.CornerRadius(radiusX, radiusY))
