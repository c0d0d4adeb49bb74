/*
 * Holds one literal style id and one copied from R.style.
 */
package app.resources;

public abstract class ThemeIds {
   public static int themeA = 2131755008;
   public static int fileSourceSheetTheme = R.style.FileSourceSheetTheme;
}
