@file:JvmName("ThemeKt")

package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val LightColors = lightColorScheme(
    primary = AppColor,
    onPrimary = BackgroundColor,
    secondary = SecondaryColor,
    background = BackgroundColor,
    onBackground = TextColor,
    surface = BackgroundColor,
    onSurface = TextColor,
    surfaceVariant = SurfaceVariantColor,
    error = ErrorColor,
    outline = DividerColor,
)

private val DarkColors = darkColorScheme(
    primary = AccentLightColor,
    secondary = DividerColor,
    error = ErrorColor,
)

/**
 * The app's Material theme. dynamicColor is accepted for the callers' sake; the app's own palette
 * is always used.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}

/** The screen background, under the name the profile screen reads it by. */
val backgroundColor = BackgroundColor
