package extensions

import android.view.View

/** Makes a keypad button reachable with the remote's D-pad. */
fun View.applyTvFocus() {
    isFocusable = true
}
