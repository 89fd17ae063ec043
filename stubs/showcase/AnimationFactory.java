// Stand-in for the showcase tutorial library's animation factory: how a showcase comes and goes.
package showcase;

import android.view.View;

public interface AnimationFactory {
    void animateIn(View view);

    void animateOut(View view, Runnable onEnd);
}
