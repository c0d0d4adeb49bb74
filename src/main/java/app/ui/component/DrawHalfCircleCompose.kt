package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** DrawHalfCircle for Kotlin callers. */
@Composable
fun DrawHalfCircle() = DrawHalfCircleKt.DrawHalfCircle(currentComposer, 0)
