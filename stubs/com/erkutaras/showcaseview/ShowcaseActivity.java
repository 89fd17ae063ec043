// Stand-in for the erkutaras ShowcaseView library's step-by-step showcase activity, with the
// minified members its pasted click listeners use: B = steps left, E() = show the next step,
// D(activity) = close, F = the "finish" result code.
package com.erkutaras.showcaseview;

import android.app.Activity;

public class ShowcaseActivity extends Activity {
    public static final int F = RESULT_OK;
    public int B;

    public void E() {
    }

    public static void D(ShowcaseActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
