/*
 * Activity base class that applies a saved app language before the activity's context is attached
 * and keeps the window's layout direction in step with it. The code is read from the
 * ORCA_PREFERENCE shared preferences under PREF_APP_LOCALE, both in attachBaseContext and again in
 * onCreate. setLocale stores a new code and applies it. It then restarts the activity by
 * relaunching its own intent and ends the process.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Locale;

public class LocaleActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void attachBaseContext(Context base) {
        String languageCode;

        try {
            SharedPreferences preferences = base.getSharedPreferences("ORCA_PREFERENCE", MODE_PRIVATE);
            preferences.edit();
            // An empty stored code, which is the default when nothing was saved, leaves the base
            // context unchanged below.
            languageCode = preferences.getString("PREF_APP_LOCALE", "");
        } catch (Exception e) {
            // Retry through the application context, then fall back to English
            try {
                SharedPreferences preferences = base.getApplicationContext()
                        .getSharedPreferences("ORCA_PREFERENCE", MODE_PRIVATE);
                preferences.edit();
                languageCode = preferences.getString("PREF_APP_LOCALE", "");
            } catch (Exception e2) {
                // English is forced only when both preference reads throw, even if no language was
                // ever saved.
                languageCode = "en";
            }
        }
        if (languageCode.length() > 0) {
            Locale desiredLocale = new Locale(languageCode);
            // The context returned by applyLocale replaces base, so it is the one passed to
            // super.attachBaseContext.
            base = LocaleManager.INSTANCE.applyLocale(base, desiredLocale);
        }
        super.attachBaseContext(base);
    }

    public void setLocale(Locale locale) {
        SharedPreferences.Editor editor = getBaseContext()
                .getSharedPreferences("ORCA_PREFERENCE", MODE_PRIVATE)
                .edit();
        // Only the language part of the locale is stored, so a country such as the one in en_US is
        // not restored on the next launch.
        editor.putString("PREF_APP_LOCALE", locale.getLanguage());
        // commit writes synchronously, so the value is saved before the process is ended below.
        editor.commit();
        LocaleManager.INSTANCE.applyLocale(this, locale);
        getWindow().getDecorView().setLayoutDirection(
                androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(locale)
        );
        Intent refresh = getIntent();
        // The activity finishes and starts again with its own intent, then the process exits, so
        // the next start reads the new language in attachBaseContext.
        finish();
        startActivity(refresh);
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getBaseContext()
                .getSharedPreferences("ORCA_PREFERENCE", MODE_PRIVATE);
        preferences.edit();
        String languageCode = preferences.getString("PREF_APP_LOCALE", "");
        // Resources were localised in attachBaseContext; here only the layout direction is set,
        // for example right-to-left for a right-to-left language.
        if (languageCode != null && languageCode.length() > 0) {
            Locale desiredLocale = new Locale(languageCode);
            getWindow().getDecorView().setLayoutDirection(
                    androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(desiredLocale)
            );
        }

    }
}
