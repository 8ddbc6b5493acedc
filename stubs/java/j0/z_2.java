package j0;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Adapter: j0.z_2 is ViewCompat under its minified name; q = performReceiveContent. */
public class z_2 extends ViewCompat {
    protected z_2() {
    }

    public static ContentInfoCompat q(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
