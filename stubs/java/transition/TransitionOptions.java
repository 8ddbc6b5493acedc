package transition;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

/**
 * Adapter: transition.TransitionOptions is ActivityOptionsCompat under an invented name;
 * makeSceneTransition and create are makeSceneTransitionAnimation.
 */
public final class TransitionOptions {
    private TransitionOptions() {
    }

    @SafeVarargs
    public static ActivityOptionsCompat makeSceneTransition(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
    }

    @SafeVarargs
    public static ActivityOptionsCompat create(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
