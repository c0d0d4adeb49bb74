/*
 * Exposes the toolbar that a host screen owns to code that changes it.
 */
package app.main;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarProvider {

    Toolbar getToolbar();

}
