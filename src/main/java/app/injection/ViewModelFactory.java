/*
 * create first looks up the provider registered for the exact requested class. If there is none,
 * it takes the first key that is a subclass of the requested type. It throws
 * IllegalArgumentException when neither matches. Whatever the chosen provider's get returns is
 * handed back as the view model.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Makes the screens' view models from the component's providers, one provider per view model class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, Provider<?>> providers;

    public ViewModelFactory(Map<Class<?>, Provider<?>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
                // The fallback follows the map's iteration order, so if several keys are
                // subclasses of the requested type, the map decides which provider is used.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // Unchecked cast: the result is correct only if each key maps to a provider of that class.
        return (T) provider.get();
    }
}
