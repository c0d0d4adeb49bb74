@file:JvmName("ProgressFloatingActionButtonKt")

package app.ui.component

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.theme.ThemeColors

/** ProgressFloatingActionButton for Kotlin callers. */
@Composable
fun ProgressFloatingActionButton(
    modifier: Modifier,
    isLoading: Boolean,
    onClick: () -> Unit,
    shape: Shape = CircleShape,
    background: Color = ThemeColors.primaryColor(),
) = ProgressFloatingActionButton.ProgressFloatingActionButton(
    modifier, isLoading, onClick, shape, background.value.toLong(), currentComposer, 0, 0,
)
