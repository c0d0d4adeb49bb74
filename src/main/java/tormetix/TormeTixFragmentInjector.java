/*
 * Assigns the ViewModelProvider.Factory that TormeTixFragment later reads in getViewModelFactory
 * when it builds its view model.
 */
package tormetix;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class TormeTixFragmentInjector implements MembersInjector {

   public static void injectViewModelFactory(TormeTixFragment fragment, ViewModelProvider.Factory viewModelFactory) {
      fragment.viewModelFactory = viewModelFactory;
   }

}
