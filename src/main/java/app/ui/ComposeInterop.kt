/*
 * @file:JvmName exposes these top-level functions to Java as static methods of ComposeInterop.
 * Each colour argument passes through the private color helper, which reinterprets the Long bits
 * as the ULong inside Color. Colours coming back are those same bits as a Long, so a value
 * survives the round trip unchanged. The drawing helpers take the DrawScope as their first
 * argument in place of a receiver, and the @Composable wrappers can only be called from within
 * composition.
 */
@file:JvmName("ComposeInterop")
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.semantics.Role
import com.google.accompanist.systemuicontroller.SystemUiController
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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose members whose JVM names Java can't call (inline-class parameters, $default methods),
// as plain functions for the project's Java code: colours as their packed Long value, dp and sp
// as Float.

private fun color(value: Long) = Color(value.toULong())

/**
 * Converts to a packed sRGB ARGB int for View APIs such as setTextColor.
 */
fun toArgb(color: Long): Int = color(color).toArgb()

/**
 * One radius for all four corners.
 */
fun roundedCornerShape(radiusDp: Float): Shape = RoundedCornerShape(radiusDp.dp)

/**
 * Appends to the given chain, so the background sits inside any padding applied earlier in it.
 */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

/**
 * Start and end follow layout direction, so they swap sides in right-to-left layouts.
 */
fun padding(modifier: Modifier, startDp: Float, topDp: Float, endDp: Float, bottomDp: Float): Modifier =
    modifier.padding(startDp.dp, topDp.dp, endDp.dp, bottomDp.dp)

fun linkSpanStyle(color: Long, fontSizeSp: Float): SpanStyle = SpanStyle(color = color(color), fontSize = fontSizeSp.sp)

fun highlightSpanStyle(color: Long, background: Long): SpanStyle = SpanStyle(color = color(color), background = color(background))

/**
 * Updater.set runs block on the node on first composition and again only when value changes.
 */
fun <N, T> updaterSet(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/**
 * Boxed as Any because SkippableUpdater is an inline class.
 */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

/**
 * Width and height of the drawing area in pixels, as a two-element array.
 */
fun drawSize(scope: DrawScope): FloatArray = floatArrayOf(scope.size.width, scope.size.height)

/**
 * At density 2.0, for example, 8 dp becomes 16 px.
 */
fun dpToPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/**
 * Drawn from the scope's top-left corner, with the default fill.
 */
fun drawRect(scope: DrawScope, color: Long, width: Float, height: Float) =
    scope.drawRect(color(color), size = Size(width, height))

/**
 * useCenter is false, so with the default fill the arc is closed by its chord, not through the
 * centre.
 */
fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, left: Float, top: Float, width: Float, height: Float) =
    scope.drawArc(color(color), startAngle, sweepAngle, false, Offset(left, top), Size(width, height))

/**
 * Passing Float.NaN as fontSizeSp leaves the size unspecified, so Text takes it from the current
 * text style; any other value is read as sp.
 */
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

/**
 * fraction 0 gives start and 1 gives stop; the result comes back as a packed Long.
 */
fun lerp(start: Long, stop: Long, fraction: Float): Long = androidx.compose.ui.graphics.lerp(color(start), color(stop), fraction).value.toLong()

fun drawRoundRect(scope: DrawScope, color: Long, left: Float, top: Float, width: Float, height: Float, radiusX: Float, radiusY: Float) =
    scope.drawRoundRect(color(color), Offset(left, top), Size(width, height), androidx.compose.ui.geometry.CornerRadius(radiusX, radiusY))

/**
 * The packed Long of Color.Unspecified, for Java callers that need to pass no colour.
 */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/**
 * Keeps the colour's channels and replaces only alpha; alpha 0.5 gives a half-transparent copy.
 */
fun colorWithAlpha(color: Long, alpha: Float): Long = color(color).copy(alpha = alpha).value.toLong()

/**
 * Material (not material3) ripple with its default colour; the overload below fixes the colour.
 */
@Composable
fun rememberRipple(): Indication = androidx.compose.material.ripple.rememberRipple()

@Composable
fun rememberRipple(color: Long): Indication = androidx.compose.material.ripple.rememberRipple(color = color(color))

/** Modifier.clickable with the Button role. */
fun clickableButton(modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource, indication, enabled, role = Role.Button, onClick = onClick)

/** Modifier.combinedClickable with the Button role. */
fun combinedClickableButton(modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, onLongClick: () -> Unit, onClick: () -> Unit): Modifier =
    modifier.combinedClickable(interactionSource, indication, role = Role.Button, onLongClick = onLongClick, onClick = onClick)

/**
 * darkIcons asks for dark status bar icons, for use over a light colour.
 */
fun setStatusBarColor(controller: SystemUiController, color: Long, darkIcons: Boolean) = controller.setStatusBarColor(color(color), darkIcons)

fun setNavigationBarColor(controller: SystemUiController, color: Long, darkIcons: Boolean) = controller.setNavigationBarColor(color(color), darkIcons)

@Composable
fun icon(imageVector: ImageVector, tint: Long) = androidx.compose.material3.Icon(imageVector, null, tint = color(tint))

@Composable
fun floatingActionButton(onClick: () -> Unit, modifier: Modifier, shape: Shape, containerColor: Long, content: @Composable () -> Unit) =
    androidx.compose.material3.FloatingActionButton(onClick, modifier, shape, color(containerColor), content = content)

/** Draws an arc of sweepAngle degrees of a diameter-wide circle centred in the canvas, turned by rotation degrees. */
fun drawRotatedArc(scope: DrawScope, rotation: Float, color: Long, sweepAngle: Float, diameter: Float, strokeWidth: Float) =
    scope.rotate(rotation) {
        // The rotation pivots on the canvas centre and the arc is centred too: on a 100 by 80
        // canvas with diameter 60, the top-left is (20, 10). Before rotation the arc starts at 0
        // degrees, the three o'clock position, and its stroke ends are rounded.
        drawArc(color(color), 0f, sweepAngle, false, Offset((size.width - diameter) / 2, (size.height - diameter) / 2),
            Size(diameter, diameter), style = Stroke(strokeWidth, cap = StrokeCap.Round))
    }

/**
 * Starts with no initial offset, the Compose default.
 */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

/**
 * Width and height are in dp, and the viewport is the coordinate space of the path data, so a 24
 * by 24 viewport drawn at 48 dp doubles each path unit.
 */
fun imageVectorBuilder(name: String, widthDp: Float, heightDp: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, widthDp.dp, heightDp.dp, viewportWidth, viewportHeight)

/** A path filled in black, as the material icons draw theirs. */
fun addMaterialPath(builder: ImageVector.Builder, pathData: List<PathNode>): ImageVector.Builder =
    builder.addPath(
        pathData, DefaultFillType, "", SolidColor(Color.Black), 1f, null, 1f, 1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f,
    )
