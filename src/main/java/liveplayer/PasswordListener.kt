package liveplayer

import com.weltaren.app.ui.live.player.LivePlayerFragment

/** The live player's PIN listener: a full entry is checked against the secure category's code. */
class PasswordListener(private val fragment: LivePlayerFragment) : app.ui.password.PasswordListener {
    override fun onDigitEntered(enteredText: String) {
        fragment.checkPassword(enteredText)
    }

    override fun onPasswordComplete() {
    }
}
