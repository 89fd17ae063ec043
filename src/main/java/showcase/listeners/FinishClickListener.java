/*
 * Click listener that ends its ShowcaseActivity. Each click sets the result to -1, which is
 * Activity.RESULT_OK, and then finishes the activity.
 */
package showcase.listeners;

import android.app.Activity;
import android.view.View;

import com.erkutaras.showcaseview.ShowcaseActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final ShowcaseActivity activity;

    public FinishClickListener(ShowcaseActivity showcaseActivity) {
        activity = showcaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = ShowcaseActivity.F;
        Activity activityF = activity;
        activityF.setResult(-1);
        activityF.finish();
    }
}
