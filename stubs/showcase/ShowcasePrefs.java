// Stand-in for the showcase tutorial library's prefs: whether the showcase with this id was shown.
package showcase;

import android.content.Context;
import android.content.SharedPreferences;

public class ShowcasePrefs {
    private final SharedPreferences prefs;
    private final String key;

    public ShowcasePrefs(Context context, String showcaseId) {
        prefs = context.getSharedPreferences("showcase_prefs", Context.MODE_PRIVATE);
        key = "fired_" + showcaseId;
    }

    public boolean hasFired() {
        return prefs.getBoolean(key, false);
    }

    public void setFired() {
        prefs.edit().putBoolean(key, true).apply();
    }
}
