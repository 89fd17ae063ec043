/*
 * Stops an enclosing scroll container from taking over a touch gesture, so a control inside it can
 * be dragged. Kinds 0 and 1 target the scroll view of an EdgeFragment's edge settings layout, and
 * any other kind targets the root view of an EqualizerFragment. The owner must be of the fragment
 * type that matches its kind, or the cast throws ClassCastException.
 */
package app.border;

import android.view.MotionEvent;
import android.view.View;

import app.base.BaseFragment;
import app.binding.EqualizerBaseBinding;
import app.binding.LayoutEdgeSettingsBaseBinding;

import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;

public final class ConditionalTouchListener implements View.OnTouchListener {
    public final BaseFragment owner;
    public final int kind;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                BaseFragment fragment = (EdgeFragment) owner;
                ((LayoutEdgeSettingsBaseBinding) fragment.getBinding()).scrollView.requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it as usual.
                return false;
            }
            case 1: {
                BaseFragment fragment = (EdgeFragment) owner;
                ((LayoutEdgeSettingsBaseBinding) fragment.getBinding()).scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
            default: {
                BaseFragment fragment = (EqualizerFragment) owner;
                ((EqualizerBaseBinding) fragment.getBinding()).rootView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        }
    }

    public ConditionalTouchListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
