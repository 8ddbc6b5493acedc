package extensions

import android.view.View
import app.view.Coroutines

/** The VOD list buttons' focus helper (Coroutines.animateFocus with its default scale, duration and mask). */
fun View.animateFocus() = Coroutines.animateFocus(this, 0f, 0L, 3)
