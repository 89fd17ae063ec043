/*
 * Touch listener with two behaviours chosen by mode. Mode 0 asks the fragment's scrolling root
 * view not to intercept the gesture, so the touched control keeps it. Any other mode treats the
 * target as a TapHandler: on each finger-up it sets the recentTap flag from the gap since the last
 * tap, calls handleTap, then records this tap. Both branches return false, so the view still
 * handles the event.
 */
package ui.equalizer.listener;

import android.view.MotionEvent;
import android.view.View;

import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;

import touch.TapHandler;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerTouchListener implements View.OnTouchListener {

    public final int mode;
    /**
     * Its type depends on mode: an EqualizerFragment for 0 and a TapHandler otherwise; a mismatch
     * fails with ClassCastException.
     */
    public final Object target;

    public EqualizerTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                EqualizerFragment owner = (EqualizerFragment) target;
                int intValue = EqualizerFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getBinding().rootView.requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                TapHandler handler = (TapHandler) target;
                handler.getClass();
                // 1 is MotionEvent.ACTION_UP; down and move events do nothing here.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastTapTime = handler.lastTapTime;
                    long elapsed = currentTimeMillis - lastTapTime;
                    // a tap more than 300 ms after the previous one clears the flag
                    boolean outsideWindow = true;
                    // A negative gap from a clock set back also counts as outside. For example,
                    // taps 250 ms apart leave recentTap true when handleTap runs, while taps 400
                    // ms apart clear it first.
                    if (elapsed >= 0 && elapsed <= 300) {
                        outsideWindow = false;
                    }
                    if (outsideWindow) {
                        handler.recentTap = false;
                    }
                    handler.handleTap();
                    // Set after handleTap, so the next tap can see that this one was recent.
                    handler.recentTap = true;
                    handler.lastTapTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
