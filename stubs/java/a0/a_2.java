package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Adapter: a0.a_2 is ContextCompat under its minified name; b = getColor. */
public class a_2 extends ContextCompat {
    protected a_2() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
