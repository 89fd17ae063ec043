/*
 * Chains the equalizer walkthrough. When the first showcase is dismissed, this hides the first
 * highlight layout, scrolls the root to the bottom and reveals the second layout. It then builds a
 * second ShowcaseView on that layout with the sub-bass hint. That showcase gets ShowcaseSecondStep
 * as its listener, so its own dismissal runs the final cleanup. onShown does nothing.
 */
package ui.equalizer.listener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;

import androidx.core.content.ContextCompat;

import shapes.CircleShape;

import showcase.FadeAnimationFactory;
import showcase.DefaultAnimationFactory;
import showcase.ShowcaseListener;
import showcase.ShowcasePrefs;
import showcase.ShowcaseView;

import targets.ViewTarget;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShowcaseFirstStep implements ShowcaseListener {
    public final EqualizerFragment fragment;

    public ShowcaseFirstStep(EqualizerFragment equalizerFragment) {
        fragment = equalizerFragment;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onDismissed() {
        EqualizerFragment equalizerFragment = fragment;
        View view = equalizerFragment.getBinding().layoutShowcase1;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.layoutShowcase1");
        view.setVisibility(8);
        // 130 is View.FOCUS_DOWN, which scrolls to the end so the second target is on screen
        // before it is highlighted.
        equalizerFragment.getBinding().rootView.fullScroll(130);
        View view2 = equalizerFragment.getBinding().layoutShowcase2;
        Intrinsics.checkNotNullExpressionValue(view2, "mBinding.layoutShowcase2");
        view2.setVisibility(0);
        FragmentActivity activity = equalizerFragment.getActivity();
        ShowcaseView showcase = new ShowcaseView(activity);
        showcase.setTarget(new ViewTarget(equalizerFragment.getBinding().layoutShowcase2));
        ShowcaseView.applyStyle(showcase);
        ShowcaseView.applyContentText(showcase, equalizerFragment.getString(R.string.tab_to_sub_bass));
        ShowcaseSecondStep nextStep = new ShowcaseSecondStep(equalizerFragment);
        ArrayList list = showcase.listeners;
        // When listeners is null the chain stops here, and the second step's cleanup never runs.
        if (list != null) {
            list.add(nextStep);
        }
        ShowcaseView.applyDelay(showcase, 200);
        showcase.showOnce = true;
        // Show-once state for this step is kept under a ShowcasePrefs entry named "two".
        showcase.prefs = new ShowcasePrefs(showcase.getContext(), "two");
        Context requireContext = equalizerFragment.requireContext();
        ShowcaseView.applyMaskColour(showcase, ContextCompat.getColor(requireContext, R.color.test_color));
        // The shape and animation get defaults only when unset: a circle around the target, and a
        // fade animation only when useFadeAnimation is true.
        if (showcase.shape == null) {
            showcase.setShape(new CircleShape(showcase.target));
        }
        if (showcase.animationFactory == null) {
            showcase.setAnimationFactory(!showcase.useFadeAnimation ? new DefaultAnimationFactory() : new FadeAnimationFactory());
        }
        // Padding comes after the null check above, so the shape is set by this point.
        showcase.shape.applyPadding(showcase.shapePadding);
        showcase.show(activity);
    }
}
