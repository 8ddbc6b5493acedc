package com.weltaren.app.ui.helpers.marquee

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.messages.TextDirection

/**
 * A horizontal list that scrolls its content across the screen like a news ticker. Each pass ends
 * when the content has left the view; after [setMarqueeRepeatLimit] passes [onEndCallback] runs
 * (the home screen shows its next message there) and scrolling starts over.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var onEndCallback: (() -> Unit)? = null
    private var repeatLimit = 1
    private var passes = 0

    val marqueeScroller = MarqueeScroller()

    fun setMarqueeAdapter(adapter: Adapter<*>) {
        this.adapter = adapter
    }

    fun setMarqueeRepeatLimit(limit: Int) {
        repeatLimit = limit
    }

    fun startMarquee() {
        marqueeScroller.start()
    }

    /** ListenerDispatcher kind 16's names: the width the content is laid across, its direction, start. */
    fun setWidth(width: Int) {
        minimumWidth = width
    }

    fun setDirection(direction: TextDirection) {
        layoutDirection = if (direction == TextDirection.RTL) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

    fun startScrolling() = startMarquee()

    /** Moves the content a few pixels every 16 ms while started. */
    inner class MarqueeScroller : Runnable {
        private var running = false
        private var idle = 0

        fun start() {
            if (!running) {
                running = true
                postDelayed(this, FRAME_MS)
            }
        }

        fun stop() {
            running = false
            removeCallbacks(this)
        }

        override fun run() {
            if (!running) return
            val hasItems = adapter?.itemCount ?: 0 > 0
            val stuck = hasItems && !canScrollHorizontally(-1) && !canScrollHorizontally(1)
            idle = if (stuck) idle + SPEED else 0
            if (hasItems && !canScrollHorizontally(1) && (!stuck || idle >= width)) {
                idle = 0
                scrollToPosition(0)
                scrollBy(-computeHorizontalScrollOffset(), 0)
                if (++passes >= repeatLimit) {
                    passes = 0
                    onEndCallback?.invoke()
                }
            } else {
                scrollBy(SPEED, 0)
            }
            postDelayed(this, FRAME_MS)
        }
    }

    companion object {
        private const val SPEED = 3
        private const val FRAME_MS = 16L
    }
}
