// Stand-in for the showcase tutorial library's default animation: the showcase grows in and fades
// out.
package showcase;

import android.view.View;

public class DefaultAnimationFactory implements AnimationFactory {
    @Override
    public void animateIn(View view) {
        view.setAlpha(0f);
        view.setScaleX(1.1f);
        view.setScaleY(1.1f);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(400);
    }

    @Override
    public void animateOut(View view, Runnable onEnd) {
        view.animate().alpha(0f).setDuration(300).withEndAction(onEnd);
    }
}
