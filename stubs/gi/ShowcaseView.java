// Stand-in for the showcase tutorial library's showcase view under the name MainActivity imports;
// the same class as showcase.ShowcaseView.
package gi;

import android.content.Context;

public class ShowcaseView extends showcase.ShowcaseView {
    public ShowcaseView(Context context) {
        super(context);
    }
}
