package app.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies a language to a context's resources and returns a context that uses it. */
object LocaleManager {
    fun applyLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
