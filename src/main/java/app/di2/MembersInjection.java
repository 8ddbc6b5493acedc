package app.di2;

import androidx.lifecycle.ViewModelProvider;

/**
 * Member injection of the screens that ask their component to inject them (MovieDetailsFragment,
 * VODPlayerFragment: an @Inject viewModelFactory). Reached by name, so the component still builds
 * while one of those screens does not.
 */
final class MembersInjection {
    private MembersInjection() {
    }

    static void injectViewModelFactory(Object fragment, ViewModelProvider.Factory factory) {
        try {
            fragment.getClass().getMethod("setViewModelFactory", ViewModelProvider.Factory.class).invoke(fragment, factory);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
