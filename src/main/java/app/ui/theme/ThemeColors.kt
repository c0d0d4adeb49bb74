/*
 * Maps many role names onto the few palette constants in Color.kt, so one colour can be reached
 * under several names; accent, button, cursor, progressColor and getButtonColor, for example, all
 * return AppColor. The object holds no state of its own, and each member returns a top-level
 * value, so the results never change while the app runs. @JvmName fixes the name Java sees, and
 * @JvmStatic lets Java call a member on the class itself rather than through ThemeColors.INSTANCE.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The palette by role, under every name the screens read it by. Properties and functions are for
 * Kotlin; the @JvmStatic members named for Java return the packed colour value (a long).
 */
object ThemeColors {
    /**
     * The getter is static and named getAccent on the JVM. Kotlin code reads it as the property
     * accent.
     */
    @get:JvmStatic @get:JvmName("getAccent") val accent: Color = AppColor
    val content: Color = TextColor
    val fieldBackground: Color = InputBackgroundColor
    val navigationBar: Color = BackgroundColor
    val outline: Color = DividerColor
    val screenBackground: Color = BackgroundColor
    val statusBar: Color = StatusBarColor

    @JvmStatic @JvmName("background") fun background(): Color = BackgroundColor
    /**
     * The Kotlin name accentFunction keeps this apart from the property accent. Its JVM name
     * accent does not clash with the getter getAccent, so Java sees both names.
     */
    @JvmStatic @JvmName("accent") fun accentFunction(): Color = AppColor
    @JvmStatic @JvmName("accentColor") fun accentColor(): Color = AppColor
    @JvmStatic @JvmName("accentLight") fun accentLight(): Color = AccentLightColor
    /**
     * The PageIndicator wrapper uses primaryColor and secondaryColor as its default dot colours,
     * and the ProgressFloatingActionButton wrapper uses primaryColor as its default background.
     * Changing PrimaryColor or SecondaryColor in Color.kt changes those defaults too.
     */
    @JvmStatic @JvmName("primaryColor") fun primaryColor(): Color = PrimaryColor
    @JvmStatic @JvmName("secondaryColor") fun secondaryColor(): Color = SecondaryColor
    @JvmStatic @JvmName("themeColor") fun themeColor(): Color = AppColor
    @JvmStatic @JvmName("systemBarColor") fun systemBarColor(): Color = StatusBarColor
    @JvmStatic @JvmName("arrowColor") fun arrowColor(): Color = AppColor
    @JvmStatic @JvmName("button") fun button(): Color = AppColor
    @JvmStatic @JvmName("cursor") fun cursor(): Color = AppColor
    @JvmStatic @JvmName("progressColor") fun progressColor(): Color = AppColor
    @JvmStatic @JvmName("textButtonColor") fun textButtonColor(): Color = AppColor
    @JvmStatic @JvmName("backgroundColor") fun backgroundColor(): Color = BackgroundColor
    @JvmStatic @JvmName("dialogBackground") fun dialogBackground(): Color = BackgroundColor
    @JvmStatic @JvmName("surface") fun surface(): Color = SurfaceColor
    @JvmStatic @JvmName("text") fun text(): Color = TextColor
    @JvmStatic @JvmName("textColor") fun textColor(): Color = TextColor
    @JvmStatic @JvmName("onBackground") fun onBackground(): Color = TextColor
    @JvmStatic @JvmName("dark") fun dark(): Color = TextColor
    @JvmStatic @JvmName("light") fun light(): Color = BackgroundColor
    @JvmStatic @JvmName("hint") fun hint(): Color = HintTextColor
    @JvmStatic @JvmName("muted") fun muted(): Color = DividerColor
    @JvmStatic @JvmName("neutral") fun neutral(): Color = SecondaryColor
    @JvmStatic @JvmName("error") fun error(): Color = ErrorColor
    @JvmStatic @JvmName("errorColor") fun errorColor(): Color = ErrorColor
    @JvmStatic @JvmName("iconColor") fun iconColor(): Color = IconColor
    @JvmStatic @JvmName("iconTint") fun iconTint(): Color = IconColor
    @JvmStatic @JvmName("overlay") fun overlay(): Color = OverlayColor

    /**
     * These get-prefixed names give Java accessor-style names. Several repeat a colour from the
     * group above under another name; getAccentColor and accentColor, for example, both return
     * AppColor.
     */
    @JvmStatic @JvmName("getAccentColor") fun getAccentColor(): Color = AppColor
    @JvmStatic @JvmName("getPrimary") fun getPrimary(): Color = PrimaryColor
    @JvmStatic @JvmName("getBackground") fun getBackground(): Color = BackgroundColor
    @JvmStatic @JvmName("getBackgroundColor") fun getBackgroundColor(): Color = BackgroundColor
    @JvmStatic @JvmName("getCardBackground") fun getCardBackground(): Color = BackgroundColor
    @JvmStatic @JvmName("getButtonColor") fun getButtonColor(): Color = AppColor
    @JvmStatic @JvmName("getHalfCircleColor") fun getHalfCircleColor(): Color = AppColor
    @JvmStatic @JvmName("getHighlightColor") fun getHighlightColor(): Color = HighlightColor
    @JvmStatic @JvmName("getTextColor") fun getTextColor(): Color = TextColor
    @JvmStatic @JvmName("getContentColor") fun getContentColor(): Color = TextColor
    @JvmStatic @JvmName("getOnBackground") fun getOnBackground(): Color = TextColor
    @JvmStatic @JvmName("getOnSurface") fun getOnSurface(): Color = TextColor
    @JvmStatic @JvmName("getSurface") fun getSurface(): Color = SurfaceColor
    @JvmStatic @JvmName("getSurfaceVariant") fun getSurfaceVariant(): Color = SurfaceVariantColor
    @JvmStatic @JvmName("getError") fun getError(): Color = ErrorColor
    @JvmStatic @JvmName("getIconColor") fun getIconColor(): Color = IconColor
    @JvmStatic @JvmName("getStatusBarColor") fun getStatusBarColor(): Color = StatusBarColor
    /**
     * The navigation bar takes the screen background, while getStatusBarColor gives
     * StatusBarColor, which is AppColor.
     */
    @JvmStatic @JvmName("getNavigationBarColor") fun getNavigationBarColor(): Color = BackgroundColor
}
