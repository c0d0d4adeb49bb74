package app.ui.theme

import androidx.compose.ui.graphics.Color

// The app's palette. Each role has one colour; the names below are the ones the screens read.
val AppColor = Color(0xFF1E88E5)
val AccentLightColor = Color(0xFF90CAF9)
val BackgroundColor = Color(0xFFFFFFFF)
val SurfaceColor = Color(0xFFF5F5F5)
val SurfaceVariantColor = Color(0xFFEEEEEE)
val TextColor = Color(0xFF212121)
val SecondaryColor = Color(0xFF757575)
val DividerColor = Color(0xFFBDBDBD)
val ErrorColor = Color(0xFFE53935)
val IconColor = Color(0xFF616161)
val HighlightColor = Color(0xFFFFF59D)
val OverlayColor = Color(0x80000000)
val RippleColor = Color(0x331E88E5)

val PrimaryColor = AppColor
val StatusBarColor = AppColor
val InputBackgroundColor = SurfaceColor
val AttachmentBackgroundColor = SurfaceColor
val PrimaryTextColor = TextColor
val SecondaryTextColor = SecondaryColor
val HintTextColor = SecondaryColor
