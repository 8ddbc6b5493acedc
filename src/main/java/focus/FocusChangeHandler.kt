/*
 * One focus listener whose behaviour is picked by the type code given at construction, with caller
 * cast to the class that code expects. Codes 0 and 1 show the soft keyboard in a music or Quran
 * search fragment. Code 2 records the focused view on a ChannelAdapter2, and any other code styles
 * an episode row.
 */
package focus

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.liveplayer.ui.ChannelAdapter2
import app.ui.series.EpisodeAdapter
import com.weltaren.app.ui.audio.music.fragments.MusicSearchFragment
import com.weltaren.app.ui.audio.quran.fragments.QuranSearchFragment

class FocusChangeHandler: View.OnFocusChangeListener {
    private val caller: Any
    private val type: Int

    constructor(caller: Any, type: Int) {
        this.caller = caller
        this.type = type
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // A caller that does not match its type code throws ClassCastException at the first focus
        // change.
        when(type) {
            0 -> {
                if (hasFocus) {
                    val activity = (caller as MusicSearchFragment).requireActivity()
                    val editText = view as EditText
                    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            1 -> {
                if (hasFocus) {
                    val activity = (caller as QuranSearchFragment).requireActivity()
                    val editText = view as EditText
                    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            // Losing focus sets focusedView to null.
            2 -> {
                (caller as ChannelAdapter2).focusedView = if(hasFocus) view else null
            }
            else -> {
                val holder = (caller as EpisodeAdapter.EpisodeViewHolder)
                // A focused row is fully opaque and shows its whole description. An unfocused row
                // dims to a third and cuts the description to two lines ending in an ellipsis.
                if (hasFocus) {
                    holder.itemView.alpha = 1f
                    holder.episodeDescriptionView.ellipsize = null
                    holder.episodeDescriptionView.maxLines = Int.MAX_VALUE
                } else {
                    holder.itemView.alpha = 0.33f
                    holder.episodeDescriptionView.ellipsize = TextUtils.TruncateAt.END
                    holder.episodeDescriptionView.maxLines = 2
                }
            }
        }
    }
}
