package ui.animation

import android.animation.ValueAnimator
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * Forwards animated values either to a [DefaultTimeBar] ([kind] 0) or to an [AnimationTarget].
 */
class TimeBarUpdateListener(private val target: Any, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 0 needs a DefaultTimeBar with Float values; any other kind needs Int values. A mismatch
     * throws ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            else -> (target as AnimationTarget).run {
                val value = animation.animatedValue as Int
                this.setValue(value)
            }
        }
    }

}
