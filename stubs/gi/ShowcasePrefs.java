// Stand-in for the showcase tutorial library's prefs under the name MainActivity imports; the same
// class as showcase.ShowcasePrefs.
package gi;

import android.content.Context;

public class ShowcasePrefs extends showcase.ShowcasePrefs {
    public ShowcasePrefs(Context context, String showcaseId) {
        super(context, showcaseId);
    }
}
