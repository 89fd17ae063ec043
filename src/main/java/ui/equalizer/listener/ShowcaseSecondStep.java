/*
 * Ends the equalizer walkthrough: dismissing the second showcase hides the layoutShowcase2
 * highlight (8 is View.GONE), and onShown is a no-op.
 */
package ui.equalizer.listener;

import android.view.View;

import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;

import showcase.ShowcaseListener;

import kotlin.jvm.internal.Intrinsics;

public final class ShowcaseSecondStep implements ShowcaseListener {
    public final EqualizerFragment fragment;

    public ShowcaseSecondStep(EqualizerFragment equalizerFragment) {
        fragment = equalizerFragment;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onDismissed() {
        View view = fragment.getBinding().layoutShowcase2;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.layoutShowcase2");
        view.setVisibility(8);
    }
}
