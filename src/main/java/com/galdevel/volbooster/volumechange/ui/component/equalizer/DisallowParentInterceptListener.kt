/*
 * Stops the RecyclerView's parent from intercepting drags that begin inside the list.
 */
package com.galdevel.volbooster.volumechange.ui.component.equalizer

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DisallowParentInterceptListener : RecyclerView.OnItemTouchListener {
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return if (e.action == MotionEvent.ACTION_MOVE) {
            // This is repeated on every move event, so the parent stays blocked for the whole
            // drag. Returning false still passes the events on to the children.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            false
        } else false
    }
}
