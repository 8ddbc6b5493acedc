package a1;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Adapter: a1.h_2 is NavController; only its nested listener is served here (the NavControllers
 * the code holds are made by the library, so those are typed NavController).
 * b_2 is NavController.OnDestinationChangedListener; a = onDestinationChanged.
 */
public final class h_2 {
    private h_2() {
    }

    public interface b_2 extends NavController.OnDestinationChangedListener {
        void a(NavController controller, NavDestination destination, Bundle arguments);

        @Override
        default void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
            a(controller, destination, arguments);
        }
    }
}
