/*
 * Click listener that reads and updates field B of its ShowcaseActivity. With B = 2, the first
 * click sets B to 1 and calls E, and the second click sets B to 0 and calls E. The third click
 * finishes the activity with result -1, Activity.RESULT_OK.
 */
package showcase.listeners;

import android.view.View;

import com.erkutaras.showcaseview.ShowcaseActivity;

public final class NextClickListener implements View.OnClickListener {

    public final ShowcaseActivity activity;

    public NextClickListener(ShowcaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShowcaseActivity showcaseActivity = activity;
        int i = showcaseActivity.B;
        // Moves to the next showcase step while one remains, otherwise finishes.
        if (i != 0 && i > 0) {
            showcaseActivity.B = i - 1;
            showcaseActivity.E();
        } else {
            showcaseActivity.setResult(-1);
            showcaseActivity.finish();
        }
    }
}
