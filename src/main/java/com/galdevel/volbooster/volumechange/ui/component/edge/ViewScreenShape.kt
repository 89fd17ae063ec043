package com.galdevel.volbooster.volumechange.ui.component.edge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.galdevel.volbooster.volumechange.R

/**
 * A thumbnail of a phone screen with the cut-out the edge border follows; which cut-out comes
 * from the view's id (edge_full has none). A checked thumbnail is drawn in the accent colour.
 */
class ViewScreenShape @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var checkedState = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        isClickable = true
    }

    fun setChecked(checked: Boolean) {
        checkedState = checked
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = maxOf(2f, width / 25f)
        val w = width.toFloat()
        val h = height.toFloat()
        paint.color = if (checkedState) Color.parseColor("#EB00FF") else Color.parseColor("#9E9E9E")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        rect.set(stroke, stroke, w - stroke, h - stroke)
        canvas.drawRoundRect(rect, w / 6, w / 6, paint)
        paint.style = Paint.Style.FILL
        val cx = w / 2
        val top = stroke
        val unit = w / 12
        when (id) {
            R.id.edge_warter_drop -> canvas.drawCircle(cx, top + unit * 0.4f, unit * 0.8f, paint)
            R.id.edge_holo, R.id.edge_notch_one -> canvas.drawCircle(w / 4, top + unit * 1.5f, unit * 0.7f, paint)
            R.id.edge_notch_two -> {
                rect.set(w / 4 - unit, top + unit, w / 4 + unit * 1.5f, top + unit * 2.2f)
                canvas.drawRoundRect(rect, unit, unit, paint)
            }
            R.id.edge_notch -> {
                rect.set(cx - unit * 3, top - unit, cx + unit * 3, top + unit * 1.2f)
                canvas.drawRoundRect(rect, unit * 0.6f, unit * 0.6f, paint)
            }
            R.id.edge_warter_u -> {
                rect.set(cx - unit * 1.5f, top - unit * 1.5f, cx + unit * 1.5f, top + unit * 1.5f)
                canvas.drawArc(rect, 0f, 180f, true, paint)
            }
        }
    }
}
