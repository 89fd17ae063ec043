/*
 * Renders a vertical seekbar over CustomSeekBar: a thin rounded track centered across the view, a
 * gradient fill rising from the track bottom to a height set by pos, and a drag bitmap centered on
 * the fill's top edge. Drags convert the touch y into pos, clamp it to 0..max, notify
 * onProgressChangeListener and trigger a redraw, while onDraw derives all geometry from pos and
 * the current view size. setEnableEffect switches the fill between a color5-to-color4 gradient and
 * a fixed grey one, and setEnableSeekbar gates drag handling.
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

class VerticalSeekbarCustomVer2(context: Context, attrs: AttributeSet?) : CustomSeekBar(context, attrs)  {

    private var color1 = Color.parseColor("#494949")
    private var color2 = Color.parseColor("#494949")
    private var color3 = Color.parseColor("#494949")
    private var color4 = Color.parseColor("#EB00FF")
    private var color5 = Color.parseColor("#000CFF")
    private var progressGradient: LinearGradient

    private val trackRect = RectF()
    private val thumbRect = RectF()
    /**
     * Kept from init so setEnableEffect can size the grey gradient to a third of the screen
     * height, e.g. 2400 px gives 800.
     */
    private val screenHeight: Int
    private var cornerRadius = 0f

    private var linearGradient2: LinearGradient?
    private var linearGradient: LinearGradient? = null
    private val bitmapPaint: Paint
    private val shadowPaint: Paint
    /**
     * Init dereferences this with !!, so construction throws when the asset cannot be loaded.
     */
    private val dragIcon: Bitmap? = loadBitmapFromAssets(context, "icon/drag_2.png")

    /**
     * Screen width divided by 90, e.g. 12 px on a 1080 px screen; used as the track and fill
     * width.
     */
    private val trackWidth: Float

    init {
        pos = 0
        // max is a divisor in both onDraw and onTouchEvent and must not be zero.
        max = 100
        val screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels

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
        progressGradient =
            LinearGradient(0f, 0f, 0f, 400f, intArrayOf(color5, color4), null, Shader.TileMode.CLAMP)
        // The span is computed with integer division first: 1080 / 3 = 360, then × 2.5 = 900 px.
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

        // With this shader on bgPaint, the colors onDraw assigns to it only change alpha; RGB
        // comes from the gradient.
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
            // Top at 10% and bottom at 89% of the height, e.g. 100 and 890 for height 1000,
            // centered on width / 2 computed as an integer.
            trackRect.set(
                width / 2 - bubbleX / 2, // Căn giữa theo chiều ngang
                height.toFloat() / 10, // Bắt đầu từ 10% chiều cao
                (width / 2 + bubbleX / 2),
                height * 1f - height * 11 / 100
            )

            // bgPaint is reused for the outline and then the fill, so both style and color are
            // reassigned every frame.
            bgPaint.style = Paint.Style.STROKE
            bgPaint.color = ContextCompat.getColor(context, R.color.color_border)

            canvas.drawRoundRect(
                trackRect,
                cornerRadius,
                cornerRadius,
                bgPaint
            )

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
            // The floor of 1 is written into pos itself, so a dragged 0 becomes 1 once the view
            // redraws.
            pos = 1
        // Height 1000, pos 25, max 100: 800 - 200 = 600, so the fill top lands at 100 + 600 = 700
        // above the 890 bottom.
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
        // Sized to the bitmap's pixel dimensions, halved with integer division, and centered on
        // the fill's top edge.
        thumbRect.set(
            width / 2f - dragIcon!!.width / 2,
            drawY - dragIcon.height / 2,
            width / 2f + dragIcon.width / 2,
            drawY + dragIcon.height / 2
        )
        // The paint is fully transparent, so only the bitmap drawn next is visible.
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

    /**
     * Setters only store colors; color4 and color5 take effect the next time setEnableEffect(true)
     * builds the gradient.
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

    fun getLinearGradient2(): LinearGradient? {
        return linearGradient2
    }

    fun getLinearGradient(): LinearGradient? {
        return linearGradient
    }

    /**
     * bgPaint.shader is not updated here and keeps the gradient set in init.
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
     * Every action returns true, so the whole gesture stays with this view even while disabled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Blocks parent interception until UP or CANCEL hands the gesture back.
                parent.requestDisallowInterceptTouchEvent(true)
                if (enable) {
                    onProgressChangeListener?.onStartTrackingTouch()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!enable) return true
                // The top of the view maps to max and the bottom to 0, e.g. y 600 on height 1000
                // gives 40; out-of-range values are clamped below.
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
        // Only MOVE, and UP or CANCEL while enabled, get here; DOWN and other actions return
        // without redrawing.
        invalidate()
        return true
    }

    fun setEnableEffect(enable: Boolean) {
        if (enable) {
            progressGradient =
                LinearGradient(0f, 0f, 0f, 400f, intArrayOf(color5, color4), null, Shader.TileMode.CLAMP)
            progressPaint!!.shader = progressGradient
            shadowPaint.setShadowLayer(
                EQApp.screenWidth / 100f,
                0f,
                0f,
                Color.parseColor("#F8277D")
            )
        } else {
            // The disabled fill ignores color4 and color5 and uses four fixed greys over a third
            // of the screen height, the two middle stops equal.
            progressGradient =
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    (screenHeight / 3).toFloat(),
                    intArrayOf(Color.parseColor("#575757"), Color.parseColor("#6D6D6D"), Color.parseColor("#6D6D6D"), Color.parseColor("#858585")),
                    null,
                    Shader.TileMode.CLAMP
                )
            progressPaint!!.shader = progressGradient
            shadowPaint.setShadowLayer(EQApp.screenWidth / 100f, 0f, 0f, Color.TRANSPARENT)
        }
        invalidate()
    }

    /**
     * Works out to |0.8 × height − top|, with top the offset in the parent; height 500 and top 100
     * give 300.
     */
    public fun getDistanceOfProgress(): Float {
        return Math.abs(
            (height - height / 10f)
                    - (height / 10f + top)
        )

    }

    /**
     * Sets the flag onTouchEvent checks; the current pos is kept.
     */
    override fun setEnableSeekbar(enableSeekbar: Boolean) {
        enable = enableSeekbar
        invalidate()
    }

}
