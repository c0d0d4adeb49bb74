/*
 * Exposes a screen's floating action button to code that configures it.
 */
package app.main;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface FabProvider {

    FloatingActionButton getFab();

}
