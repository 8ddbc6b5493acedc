package h0;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

/** Adapter: h0.e_2 is TextUtilsCompat; a_2 its (private) Api17Impl, whose a = getLayoutDirectionFromLocale. */
public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static int a(Locale locale) {
            return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        }
    }
}
