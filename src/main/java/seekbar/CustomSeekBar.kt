/*
 * Subclasses fill in drawBackground, drawProgress and drawThumb, which onDraw calls in that order
 * so the thumb paints over the progress and the progress over the background; the base versions
 * draw nothing. A touch maps the finger's x to pos in proportion to the view's width and reports
 * every step, while setPosChange sets pos for code-driven updates. The paintBg, paintProgress and
 * paintThumb properties read and write the same objects as bgPaint, progressPaint and thumbPaint.
 */
package seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import listener.SeekBarListener

/**
 * Base of the app's drawn seek bars. onDraw draws background, progress and thumb; a horizontal
 * drag over the view moves [pos] between 0 and [max] and reports it to [onProgressChangeListener].
 * The vertical bars override onTouchEvent and onDraw themselves.
 */
open class CustomSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    open var w: Int = 0

    var bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var progressPaint: Paint? = null
    var thumbPaint: Paint? = null

    var paintBg: Paint?
        get() = bgPaint
        set(value) {
            // bgPaint cannot hold null, so assigning null through paintBg throws here.
            bgPaint = value!!
        }
    var paintProgress: Paint?
        get() = progressPaint
        set(value) {
            progressPaint = value
        }
    var paintThumb: Paint?
        get() = thumbPaint
        set(value) {
            thumbPaint = value
        }

    var radius = 0
    var circle = 0
    var spaceHorizontal = 0
    var spaceVertical = 0
    var padding = 0
    /**
     * A drag keeps pos within 0..max; setPosChange stores whatever it is given without clamping.
     */
    var pos = 0
    var max = 100
    var enable = true

    @JvmField
    var onProgressChangeListener: SeekBarListener? = null

    fun setOnProgressChangeListener(listener: SeekBarListener?) {
        onProgressChangeListener = listener
    }

    fun setColor(color: Int) {
        // Does nothing to the colour until progressPaint has been set, though the view still
        // redraws.
        progressPaint?.color = color
        invalidate()
    }

    open fun setEnableSeekbar(enableSeekbar: Boolean) {
        enable = enableSeekbar
        invalidate()
    }

    // Moves the bar without reporting to the listener.
    fun setPosChange(position: Int) {
        pos = position
        invalidate()
    }

    open fun drawBackground(canvas: Canvas?) {}

    open fun drawProgress(canvas: Canvas?) {}

    open fun drawThumb(canvas: Canvas?) {}

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawProgress(canvas)
        drawThumb(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar still consumes the event, so the touch does not pass to views underneath.
        if (!enable) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag; the hold is released on UP
                // or CANCEL.
                parent?.requestDisallowInterceptTouchEvent(true)
                onProgressChangeListener?.onStartTrackingTouch()
                movePos(event.x)
            }

            MotionEvent.ACTION_MOVE -> movePos(event.x)

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                onProgressChangeListener?.onStopTrackingTouch()
            }
        }
        return true
    }

    private fun movePos(x: Float) {
        // An unmeasured bar (width 0) neither moves nor reports.
        if (width == 0) return
        // Scales x from 0..width to 0..max and clamps, e.g. width 500, max 100, x 250 gives 50; x
        // -20 gives 0 and x 600 gives 100.
        pos = (x * max / width).toInt().coerceIn(0, max)
        onProgressChangeListener?.onProgressChanged(this, pos, max)
        invalidate()
    }
}
