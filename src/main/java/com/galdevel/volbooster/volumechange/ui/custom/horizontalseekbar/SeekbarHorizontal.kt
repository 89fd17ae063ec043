/*
 * Draws a horizontal seek bar as a grey rounded track, a gradient-filled bar up to the current
 * position, and a thumb bitmap loaded from assets. The constructor sizes everything from the
 * display width and stores its paints and dimensions in fields inherited from CustomSeekBar.
 * onDraw recomputes the shared x field before the superclass drawing runs. drawProgress uses x as
 * the end of the filled bar, and drawThumb uses it as the thumb centre.
 */
package com.galdevel.volbooster.volumechange.ui.custom.horizontalseekbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet

import api.compat.AppUtils

import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.app.EQApp

import androidx.core.content.ContextCompat

import seekbar.CustomSeekBar

class SeekbarHorizontal(context: Context, attrs: AttributeSet?) :
    CustomSeekBar(context, attrs) {

    /**
     * color1, color2 and color3 are the same grey, so the track's vertical gradient renders as a
     * flat colour unless they are changed before the init block builds it.
     */
    var color1 = Color.parseColor("#494949")

    var color2 = Color.parseColor("#494949")
    var color3 = Color.parseColor("#494949")

    /**
     * color4 and color5 blend over the first 250 px of the progress bar, and CLAMP holds color5
     * beyond that.
     */
    var color4 = Color.parseColor("#C351FE")
    var color5 = Color.parseColor("#6B87FF")

    var colorBg = Color.parseColor("#494949")
    private var displayWidth = 0

    /**
     * Track thickness is two thirds of this value. On a 1080 px wide screen, 21.6 gives a bar
     * about 14.4 px tall.
     */
    var size_progress = EQApp.screenWidth * 2 / 100f
    override var w: Int
        get() = displayWidth
        set(width) {
            this.displayWidth = width
        }

    var linearGradient2: LinearGradient? = null
    var size_bm_h = 0
    var size_bm_w = 0
    var rectBm: RectF
    private var dragBitmap: Bitmap? = null
    /**
     * Written only in onDraw, so it holds the last drawn thumb position until the next frame.
     */
    var x: Int = 0
    var colorProgress = 0
    var linearGradient: LinearGradient? = null

    init {
        colorProgress =
            ContextCompat.getColor(context, R.color.color_seekbar)
        // This load may fail, and drawThumb retries it whenever the bitmap is still null.
        dragBitmap = AppUtils.loadBitmapFromAssets(context, "icon/drag.png")


        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            this.shader
            color = Color.parseColor("#ffffff")
            strokeWidth = 0f
        }
        paintBg = bgPaint
        // w must be set first, because the sizes below derive from it. At 1080 px this gives
        // size_bm 32, radius 43, circle 32, spaceHorizontal 21 and spaceVertical 5 (from 5.4
        // truncated).
        w = resources.displayMetrics.widthPixels

        size_bm_h = w * 3 / 100
        size_bm_w = w * 3 / 100

        val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            setShadowLayer(
                (EQApp.screenWidth) * 0.2f / 100,
                0F,
                0F,
                ContextCompat.getColor(context, R.color.color_seekbar)
            )
        }
        paintProgress = progressPaint
        paintThumb = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            this.shader
            color = Color.parseColor("#ffffff")
            strokeWidth = (EQApp.screenWidth) * 0.5f / 100
        }
        radius = w.times(4) / 100
        circle = w.times(3) / 100
        spaceHorizontal = w.times(2) / 100
        spaceVertical = ((w).times(0.5f) / 100).toInt()
        // The gradient runs from y 0 down to 2.5 times the bitmap size, and CLAMP extends its end
        // colours past that.
        linearGradient = LinearGradient(
            0F,
            0f,
            0f,
            size_bm_h * 2.5f,
            intArrayOf(color1, color2, color3),
            null,
            Shader.TileMode.CLAMP
        )
        linearGradient2 = LinearGradient(
            0F,
            0f,
            250f,
            0f,
            intArrayOf(color4, color5),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        paintBg!!.shader = linearGradient

        paintProgress!!.shader = linearGradient2
        rectBm = RectF()


    }

    /**
     * Example: with pos 50, max 100, width 600, height 80 and padding 10, x = 0.5 × (600 − 40 −
     * 20) + 20 + 10 = 300. Both height terms use integer division.
     */
    override fun onDraw(canvas: Canvas?) {
        // Map the current position onto the track to get the thumb's x coordinate
        x =
            (pos * 1f / max * (width - (height / 2) - padding * 2) + height / 4 + padding).toInt()

        super.onDraw(canvas)
    }

    override fun drawBackground(canvas: Canvas?) {

        // The track starts at height/4 plus 1.5 × padding and ends at width − height/4, vertically
        // centred on the view.
        canvas!!.drawRoundRect(
            RectF(
                height / 4f + padding * 1.5f,
                height / 2f - size_progress / 3,
                width - height / 4f,
                height / 2f + size_progress / 3
            ),
            radius.toFloat(),
            radius.toFloat(),
            paintBg!!
        )
    }

    override fun drawProgress(canvas: Canvas?) {
        // This bar shares the track's left edge and thickness but ends at x, so it is empty only
        // when x reaches that left edge.
        canvas!!.drawRoundRect(
            RectF(
                height / 4f + padding * 1.5f,
                height / 2f - size_progress / 3,
                x.toFloat(),
                height / 2f + size_progress / 3
            ),
            radius.toFloat(),
            radius.toFloat(),
            paintProgress!!
        )
    }

    override fun drawThumb(canvas: Canvas?) {
        if (canvas != null) {

            if (dragBitmap == null) {

                val prefs = AppUtils.preferences

                dragBitmap = AppUtils.loadBitmapFromAssets(context, "icon/drag.png")
            }
            if (dragBitmap != null) {
                // Bitmap centred vertically on the track, shifted 8px right of the thumb position
                rectBm.set(
                    (x.toFloat()) - (dragBitmap!!.width / 2) + 8F,
                    (((height.toFloat()) / 2) - (dragBitmap!!.height / 2)),
                    x.toFloat() + dragBitmap!!.width / 2 + 8F,
                    ((height.toFloat()) / 2) + (dragBitmap!!.height / 2)
                )
                if (dragBitmap != null) {
                    // rectBm matches the bitmap's own size, so the bitmap is drawn unscaled.
                    canvas.drawBitmap(dragBitmap!!, null, rectBm, paintThumb)
                }
            }
        }

    }

    /**
     * invalidate is needed so the new thickness is applied on the next draw.
     */
    fun setSizeHeight(size: Float) {
        size_progress = size
        invalidate()
    }

}
