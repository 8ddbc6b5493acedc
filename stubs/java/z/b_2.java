package z;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

/** Adapter: z.b_2 is ActivityOptionsCompat under its minified name; a = makeSceneTransitionAnimation. */
public class b_2 extends ActivityOptionsCompat {
    protected b_2() {
    }

    @SafeVarargs
    public static ActivityOptionsCompat a(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
