/*
 * Builds a new fragment; selectTab calls it only when no fragment has the tab's tag yet.
 */
package app.main;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {

    Fragment createFragment();

}
