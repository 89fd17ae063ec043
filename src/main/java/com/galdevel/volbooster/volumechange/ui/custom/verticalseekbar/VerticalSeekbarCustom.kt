/*
 * Draws a vertical seekbar on a CustomSeekBar base: a narrow rounded track, a gradient fill from
 * the thumb down to the track bottom, and a bitmap drag icon on the fill's top edge. onTouchEvent
 * turns the finger's y into pos within 0..max, reports it to onProgressChangeListener and
 * invalidates, and onDraw rebuilds every shape from pos, width and height on each frame.
 * setEnableEffect swaps the fill between the color4/color5 and color6/color7 gradients, and
 * setEnableSeekbar decides whether drags change pos. The paints are built once in init and shared
 * across frames.
 */
package com.galdevel.volbooster.volumechange.ui.custom.verticalseekbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.app.EQApp
import seekbar.CustomSeekBar
import api.compat.AppUtils.loadBitmapFromAssets

class VerticalSeekbarCustom(context: Context, attrs: AttributeSet?) : CustomSeekBar(context, attrs) {

    private var color1 = Color.parseColor("#494949")
    private var color2 = Color.parseColor("#494949")
    private var color3 = Color.parseColor("#494949")
    private var color4 = Color.parseColor("#EB00FF")
    private var color5 = Color.parseColor("#000CFF")
    private var color6 = Color.parseColor("#A66CAB")
    private var color7 = Color.parseColor("#20213C")
    private var progressGradient: LinearGradient

    private val trackRect = RectF()
    private val thumbRect = RectF()
    private var cornerRadius = 0f

    private var linearGradient2: LinearGradient?
    private var linearGradient: LinearGradient? = null
    private val bitmapPaint: Paint
    private val shadowPaint: Paint
    /**
     * Loaded once per instance; init dereferences it with !!, so a missing asset makes
     * construction throw rather than a later draw.
     */
    private val dragIcon: Bitmap? = loadBitmapFromAssets(context, "icon/drag_vertical.png")

    /**
     * One ninetieth of the screen width, e.g. 1080 px gives 12 px; onDraw uses it as the width of
     * both track and fill.
     */
    private val trackWidth: Float

    init {
        pos = 0
        // onDraw and onTouchEvent divide by max, so it must stay nonzero.
        max = 100
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        val bubbleX = screenWidth * 4 / 100
        trackWidth = screenWidth.toFloat() / 90f

        // The drag icon asset must be present
        dragIcon!!.width
        dragIcon.height

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.parseColor("#ffffff")
            strokeWidth = EQApp.screenWidth * 0.5f / 100
        }
        thumbPaint =
            Paint().apply { isAntiAlias = true; isFilterBitmap = true; style = Paint.Style.FILL; color = Color.TRANSPARENT }
        // Vertical gradient in canvas coordinates from y 0 to 400; with CLAMP every pixel below
        // 400 keeps color5, whatever the view height.
        progressGradient =
            LinearGradient(0f, 0f, 0f, 400f, intArrayOf(color4, color5), null, Shader.TileMode.CLAMP)
        // Integer division runs first: 1080 / 3 = 360, times 2.5 gives a 900 px horizontal span
        // for the three grey stops.
        linearGradient2 = LinearGradient(
            0f, 0f, (screenWidth / 3 * 2.5f), 0f, intArrayOf(
                color1,
                color2,
                color3
            ), null, Shader.TileMode.CLAMP
        )

        setColor(Color.parseColor("#FB8704"))
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            textSize = EQApp.screenWidth * 5f / 100f
            typeface = Typeface.createFromAsset(context.assets, "font/inter_bold.otf")
        }
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }

        // While this shader is set, bgPaint takes its RGB from the gradient, so the colors onDraw
        // assigns to bgPaint only affect alpha.
        bgPaint.shader = linearGradient2

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            shader = progressGradient
            setShadowLayer(
                EQApp.screenWidth * 0.8f / 100f,
                0f,
                0f,
                ContextCompat.getColor(context, R.color.color_seekbar)
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        val bubbleX = trackWidth
        super.onDraw(canvas)
        canvas ?: return

        cornerRadius = width / 8f

        try {
            // The track spans 10% to 89% of the height, e.g. height 1000 gives top 100 and bottom
            // 890; width / 2 is integer division before the float subtraction.
            trackRect.set(
                width / 2 - bubbleX / 2, // Căn giữa theo chiều ngang
                height.toFloat() / 10, // Bắt đầu từ 10% chiều cao
                (width / 2 + bubbleX / 2),
                height * 1f - height * 11 / 100
            )

            // The same paint serves both passes, outline then inner fill, so style and color are
            // set again before each one.
            bgPaint.style = Paint.Style.STROKE
            bgPaint.color = ContextCompat.getColor(context, R.color.color_border)

            canvas.drawRoundRect(
                trackRect,
                cornerRadius,
                cornerRadius,
                bgPaint
            )

            // Vẽ nền (fill màu đen)
            bgPaint.style = Paint.Style.FILL
            bgPaint.color = Color.parseColor("#000000") // đen
            canvas.drawRoundRect(
                trackRect,
                cornerRadius,
                cornerRadius,
                bgPaint
            )
        } catch (_: Exception) {
            return
        }

        // Vị trí progress tối thiểu là 1
        if (pos <= 1)
            // This writes back to pos, so a 0 set by a touch reads as 1 after the next draw.
            pos = 1
        // Integer math over 80% of the height: height 1000, pos 50, max 100 gives 800 - 400 = 400,
        // so the fill starts at 100 + 400 = 500; at pos 100 it reaches the track top at 100.
        val yPos = (height - height / 5) - ((height - height / 5) * pos / max)
        val progressHeight = yPos
        canvas.drawRoundRect(
            (width / 2 - bubbleX / 2),
            (height.toFloat() / 10 + progressHeight),
            (width / 2 + bubbleX / 2),
            (height * 1f - height * 11 / 100),
            cornerRadius,
            cornerRadius,
            progressPaint!!
        )

        val drawY = (height.toFloat() / 10 + progressHeight)
        // The rect takes the bitmap's own pixel size, halved with integer division, centered at
        // width / 2.
        thumbRect.set(
            width / 2f - dragIcon!!.width / 2,
            drawY - dragIcon.height / 2,
            width / 2f + dragIcon.width / 2,
            drawY + dragIcon.height / 2
        )
        // thumbPaint is a transparent fill, so this pass leaves no visible mark; the bitmap drawn
        // next is what shows.
        canvas.drawRect(thumbRect, thumbPaint!!)
        canvas.drawBitmap(dragIcon, null, thumbRect, bitmapPaint)

    }

    fun getColor1(): Int {
        return color1
    }

    fun getColor2(): Int {
        return color2
    }

    fun getColor3(): Int {
        return color3
    }

    fun getColor4(): Int {
        return color4
    }

    fun getColor5(): Int {
        return color5
    }

    fun getColor6(): Int {
        return color6
    }

    fun getColor7(): Int {
        return color7
    }


    /**
     * Color setters only store the value; color4 to color7 are read when setEnableEffect builds a
     * gradient and color1 to color3 only in init, so none of them repaints the view.
     */
    fun setColor1(color1: Int) {
        this.color1 = color1
    }

    fun setColor2(color2: Int) {
        this.color2 = color2
    }

    fun setColor3(color3: Int) {
        this.color3 = color3
    }

    fun setColor4(color4: Int) {
        this.color4 = color4
    }

    fun setColor5(color5: Int) {
        this.color5 = color5
    }

    fun setColor6(color6: Int) {
        this.color6 = color6
    }

    fun setColor7(color7: Int) {
        this.color7 = color7
    }

    fun getLinearGradient2(): LinearGradient? {
        return linearGradient2
    }

    fun getLinearGradient(): LinearGradient? {
        return linearGradient
    }

    /**
     * Storing a new gradient here does not reassign bgPaint.shader, which keeps the one from init.
     */
    fun setLinearGradient2(linearGradient2: LinearGradient?) {
        this.linearGradient2 = linearGradient2
    }

    fun setLinearGradient(linearGradient: LinearGradient?) {
        this.linearGradient = linearGradient
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns true for every action, so the view keeps receiving the whole gesture even when
     * disabled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking the gesture during the drag; UP or CANCEL
                // releases it.
                parent.requestDisallowInterceptTouchEvent(true)
                if (enable) {
                    onProgressChangeListener?.onStartTrackingTouch()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!enable) return true
                // Maps y over the whole view height with max at the top, e.g. height 1000 and y
                // 250 give 100 - 25 = 75; touches beyond the view fall outside 0..max and are
                // clamped next.
                pos = (max - event.y * max / height).toInt()
                if (pos > max)
                    pos = max
                else if (pos < 0)
                    pos = 0
                onProgressChangeListener?.onProgressChanged(this, pos, max)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                if (!enable) return true
                onProgressChangeListener?.onStopTrackingTouch()
            }

            else -> return true
        }
        // Reached after MOVE, and after UP or CANCEL when enabled; DOWN and other actions return
        // earlier without a redraw.
        invalidate()
        return true
    }

    /**
     * Rebuilds the fill from the current colors, color4 to color5 when enabled and color6 to
     * color7 otherwise, and gives shadowPaint a pink or transparent shadow.
     */
    fun setEnableEffect(enable: Boolean) {
        if (enable) {
            progressGradient =
                LinearGradient(0f, 0f, 0f, 400f, intArrayOf(color4, color5), null, Shader.TileMode.CLAMP)
            progressPaint!!.shader = progressGradient
            shadowPaint.setShadowLayer(
                EQApp.screenWidth / 100f,
                0f,
                0f,
                Color.parseColor("#F8277D")
            )
        } else {
            progressGradient =
                LinearGradient(0f, 0f, 0f, 400f, intArrayOf(color6, color7), null, Shader.TileMode.CLAMP)
            progressPaint!!.shader = progressGradient
            shadowPaint.setShadowLayer(EQApp.screenWidth / 100f, 0f, 0f, Color.TRANSPARENT)
        }
        invalidate()
    }

    /**
     * Equals |0.8 × height − top|, where top is the view's offset in its parent; height 1000 and
     * top 0 give 800.
     */
    public fun getDistanceOfProgress(): Float {
        return Math.abs(
            (height - height / 10f)
                    - (height / 10f + top)
        )

    }

    /**
     * Only stores the flag read by onTouchEvent; pos is left unchanged.
     */
    override fun setEnableSeekbar(enableSeekbar: Boolean) {
        enable = enableSeekbar
        invalidate()
    }

}
