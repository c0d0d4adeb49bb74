package app.main;

/**
 * The name the tab fragments cast their parent to for its floating button; the main screen
 * implements it.
 */
public interface OnFabVisibilityListener extends FabProvider {
}
