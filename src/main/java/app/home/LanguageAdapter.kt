/*
 * Fills a spinner with language names from R.array.languages and shows each row's flag, looked up
 * by the code at the same index in R.array.languages_values. The two arrays must be aligned and
 * equal in length, and every code needs a flagResources entry.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.weltaren.promaxlite.R

class LanguageAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    val flagViewId: Int
) : ArrayAdapter<String>(
    context,
    resource,
    textViewResourceId,
    context.resources.getStringArray(R.array.languages)
) {

    val flagResources: Map<String, Int> = hashMapOf(
        "en" to R.drawable.ic_flag_en,
        "fr" to R.drawable.ic_flag_fr,
        "ar" to R.drawable.ic_flag_ar
    )

    lateinit var langValues: Array<String>

    init {
        context.resources.getStringArray(R.array.languages)
        langValues = context.resources.getStringArray(R.array.languages_values)
    }

    /**
     * Returns -1 for a code not in languages_values, such as "de".
     */
    fun indexOfLanguage(language: String): Int {
        return listOf(*langValues).indexOf(language)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val flag: ImageView = view.findViewById(flagViewId)
        // A code with no flagResources entry, such as "de", throws a NullPointerException here.
        flag.setImageResource(flagResources[langValues[position]]!!)
        // Only dropdown rows get this background; the closed view keeps its own.
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorHoverTrans))
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val flag: ImageView = view.findViewById(flagViewId)
        flag.setImageResource(flagResources[langValues[position]]!!)
        return view
    }
}
