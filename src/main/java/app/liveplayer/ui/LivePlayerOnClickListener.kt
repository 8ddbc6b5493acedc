/*
 * One click listener class serves several live-player buttons, with the id given at construction
 * picking the action: 0 stops playback through the fragment, 1 stops the view model and 2 clears
 * the password field. Every other id appends the clicked view's text to the password field. Those
 * ids must therefore be attached only to TextViews, or the cast throws.
 */
package app.liveplayer.ui

import android.view.View
import android.widget.TextView
import com.weltaren.app.ui.live.player.LivePlayerFragment

class LivePlayerOnClickListener(
    val fragment: LivePlayerFragment,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                fragment.stopPlayback()
            }

            1 -> {
                fragment.viewModel.stop()
            }

            2 -> {
                fragment.binding.passwordView.clear()
            }

            3 -> {
                fragment.binding.passwordView.append(
                    (view as TextView).text.toString()
                )
            }

            4 -> {
                fragment.binding.passwordView.append(
                    (view as TextView).text.toString()
                )
            }

            5 -> {
                fragment.binding.passwordView.append(
                    (view as TextView).text.toString()
                )
            }

            else -> {
                fragment.binding.passwordView.append(
                    (view as TextView).text.toString()
                )
            }

        }
    }
}
