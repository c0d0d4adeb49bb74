@file:JvmName("PageIndicatorKt")

package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.ThemeColors

/** PageIndicator for Kotlin callers. */
@Composable
fun PageIndicator(
    dotRadius: Dp,
    numberOfDots: Int,
    currentPage: Int,
    pageOffset: Float,
    modifier: Modifier = Modifier,
    activeColor: Color = ThemeColors.primaryColor(),
    inactiveColor: Color = ThemeColors.secondaryColor(),
) = PageIndicator.PageIndicator(
    modifier, dotRadius.value, numberOfDots, currentPage, pageOffset,
    activeColor.value.toLong(), inactiveColor.value.toLong(), currentComposer, 0, 0,
)
