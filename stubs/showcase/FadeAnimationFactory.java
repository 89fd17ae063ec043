// Stand-in for the showcase tutorial library's fade animation.
package showcase;

import android.view.View;

public class FadeAnimationFactory extends DefaultAnimationFactory {
    @Override
    public void animateIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(400);
    }
}
