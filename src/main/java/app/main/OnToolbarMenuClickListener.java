package app.main;

/**
 * The name the tab fragments cast their parent to for its Toolbar; the main screen implements it.
 */
public interface OnToolbarMenuClickListener extends ToolbarProvider {
}
