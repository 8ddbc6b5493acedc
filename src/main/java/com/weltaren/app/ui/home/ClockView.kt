/*
 * Draws an analog dial with hour and minute hands from the current time, then schedules its own
 * redraw a second later, so it keeps ticking while it is drawn. One paint serves the circle and
 * both hands.
 */
package com.weltaren.app.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** The home screen's analog clock: a dial with hour and minute hands, redrawn every second. */
class ClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f - 4f
        val cx = width / 2f
        val cy = height / 2f
        paint.strokeWidth = radius / 20f
        canvas.drawCircle(cx, cy, radius, paint)
        val now = Calendar.getInstance()
        // Seconds feed the minutes and minutes feed the hours, so the hands move smoothly: at
        // 3:30:30, minutes is 30.5 and hours is 3.508.
        val minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f
        val hours = now.get(Calendar.HOUR) + minutes / 60f
        hand(canvas, cx, cy, radius * 0.5f, hours / 12f)
        hand(canvas, cx, cy, radius * 0.8f, minutes / 60f)
        postInvalidateDelayed(1000)
    }

    private fun hand(canvas: Canvas, cx: Float, cy: Float, length: Float, turn: Float) {
        // Taking a quarter turn off puts 0 at twelve o'clock, because screen y grows downward.
        val angle = turn * 2 * Math.PI - Math.PI / 2
        canvas.drawLine(cx, cy, cx + length * cos(angle).toFloat(), cy + length * sin(angle).toFloat(), paint)
    }
}
