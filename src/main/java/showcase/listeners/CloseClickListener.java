/*
 * Click listener holding a ShowcaseActivity. Each click passes that activity to the static
 * ShowcaseActivity.D and ignores the clicked view.
 */
package showcase.listeners;

import android.view.View;

import com.erkutaras.showcaseview.ShowcaseActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ShowcaseActivity activity;

    public CloseClickListener(ShowcaseActivity showcaseActivity) {
        activity = showcaseActivity;
    }

    @Override
    public final void onClick(View view) {
        ShowcaseActivity.D(activity);
    }
}
