package com.galdevel.volbooster.volumechange.ui.custom.visualizerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max

/**
 * A panel of level bars drawn from the waveform bytes of android.media.audiofx.Visualizer, which
 * MainActivity hands to [visualizerView] before invalidating it. The two panels of a screen mirror
 * each other: [PlayerDirection.left] lays the samples out from the right edge towards the left.
 */
class VisualizerMain @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class PlayerDirection { left, right }

    val visualizerView = VisualizerView(context)

    init {
        addView(visualizerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPlayerDirection(direction: PlayerDirection) {
        visualizerView.direction = direction
        visualizerView.invalidate()
    }

    class VisualizerView(context: Context) : View(context) {
        /** Waveform bytes: unsigned 8-bit samples around 128. */
        var bytes: ByteArray? = null
        var direction = PlayerDirection.right
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val barCount = 24

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            paint.shader = LinearGradient(
                0f, h.toFloat(), 0f, 0f, Color.parseColor("#000CFF"), Color.parseColor("#EB00FF"),
                Shader.TileMode.CLAMP
            )
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val data = bytes
            val slot = width / barCount.toFloat()
            val minHeight = max(2f, height / 50f)
            for (i in 0 until barCount) {
                // The loudest sample of this bar's share of the bytes, 0..1.
                var level = 0f
                if (data != null && data.isNotEmpty()) {
                    val from = i * data.size / barCount
                    val to = max(from + 1, (i + 1) * data.size / barCount)
                    for (j in from until minOf(to, data.size)) {
                        level = max(level, abs((data[j].toInt() and 0xFF) - 128) / 128f)
                    }
                }
                val index = if (direction == PlayerDirection.left) barCount - 1 - i else i
                val left = index * slot + slot * 0.2f
                val barHeight = max(minHeight, level * height)
                canvas.drawRect(left, height - barHeight, left + slot * 0.6f, height.toFloat(), paint)
            }
        }
    }
}
