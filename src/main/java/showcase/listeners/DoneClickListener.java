/*
 * Click listener that calls the static ShowcaseActivity.D with its stored activity on every click
 * and ignores the clicked view.
 */
package showcase.listeners;

import android.view.View;

import com.erkutaras.showcaseview.ShowcaseActivity;

public final class DoneClickListener implements View.OnClickListener {
    public final ShowcaseActivity activity;

    public DoneClickListener(ShowcaseActivity showcaseActivity) {
        activity = showcaseActivity;
    }

    @Override
    public final void onClick(View view) {
        ShowcaseActivity.D(activity);
    }
}
