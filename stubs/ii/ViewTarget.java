// Stand-in for the showcase tutorial library's view target under the name MainActivity imports; the
// same class as targets.ViewShowcaseTarget.
package ii;

import android.view.View;

public class ViewTarget extends targets.ViewShowcaseTarget {
    public ViewTarget(View view) {
        super(view);
    }
}
