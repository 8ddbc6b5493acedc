package b0;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** Adapter: b0.g_2 is ResourcesCompat; b_2 its (private) Api23Impl, whose a = getColor. */
public final class g_2 {
    private g_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static int a(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(resources, id, theme);
        }
    }
}
