package androidx.recyclerview.widget;

import android.view.View;

/**
 * Adapter: androidx.recyclerview.widget.z_2 is OrientationHelper under its minified name. Its
 * constructor is private, so this hands each call on to the helper made by the real factory:
 * k = getStartAfterPadding, g = getEndAfterPadding, e = getDecoratedStart, b = getDecoratedEnd.
 */
public abstract class z_2 {
    final OrientationHelper helper;

    z_2(OrientationHelper helper) {
        this.helper = helper;
    }

    public int k() {
        return helper.getStartAfterPadding();
    }

    public int g() {
        return helper.getEndAfterPadding();
    }

    public int e(View view) {
        return helper.getDecoratedStart(view);
    }

    public int b(View view) {
        return helper.getDecoratedEnd(view);
    }
}
