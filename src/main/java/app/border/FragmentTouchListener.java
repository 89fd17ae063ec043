/*
 * Touch listener for the edge settings screen that asks the scroll view not to intercept the
 * gesture, so the touched control receives drags; both kinds act the same and return false, so the
 * event still reaches the view.
 */
package app.border;

import android.view.MotionEvent;
import android.view.View;

import app.binding.LayoutEdgeSettingsBaseBinding;

public final class FragmentTouchListener implements View.OnTouchListener {

    public final EdgeFragment fragment;
    public final int kind;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (kind == 0) {
            ((LayoutEdgeSettingsBaseBinding) fragment.getBinding()).scrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        }
        ((LayoutEdgeSettingsBaseBinding) fragment.getBinding()).scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    public FragmentTouchListener(EdgeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
