/*
 * Serves ViewModelProvider requests from a map of providers keyed by class. The exact class is
 * looked up first. Failing that, the first key assignable to the requested class is used, and an
 * unknown class throws IllegalArgumentException.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds each view model from the provider the component keyed by its class (or by a supertype
 * of it).
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, ? extends Provider<?>> providers;

    public ViewModelFactory(Map<Class<?>, ? extends Provider<?>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            for (Map.Entry<Class<?>, ? extends Provider<?>> entry : providers.entrySet()) {
                // This holds when the key is modelClass or a subclass of it. If several keys
                // qualify, the map's iteration order decides which one is used.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        return (T) provider.get();
    }
}
