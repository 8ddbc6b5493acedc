/*
 * Handles clicks on the password prompt, with the id given at construction picking the action: 0
 * shows the prompt, 1 asks the view model to hide it, and every higher id appends the clicked
 * view's text to the password field. Unlike LivePlayerOnClickListener, it has no clear action.
 */
package app.liveplayer.ui

import android.view.View
import android.widget.TextView
import com.weltaren.app.ui.live.player.LivePlayerFragment

class LivePlayerPasswordClickListener(
    val fragment: LivePlayerFragment,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                fragment.showPasswordPrompt()
            }

            1 -> {
                fragment.viewModel.hidePassword()
            }

            2 -> {
                // The view is nullable per the interface; a null view or a view that is not a
                // TextView makes this cast throw.
                fragment.binding.passwordView.append(
                    (view as TextView).text.toString()
                )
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

            6 -> {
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
