/*
 * Removes a color from the edge gradient, saves the shortened list, and passes it to both the
 * color grid and the live gradient border view.
 */
package app.border;

import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

public final class RemoveColorListener implements OnRemoveListener {
    public final EdgeFragment fragment;

    @Override
    public final void onRemove(int position) {
        // Keep at least three colors in the gradient
        if (this.fragment.colorList.size() <= 3) return;
        // remove(int) removes by index, so position must lie within colorList or it throws
        // IndexOutOfBoundsException.
        this.fragment.colorList.remove(position);
        this.fragment.getShareUtil().saveListColor(this.fragment.colorList);
        ColorAdapter colorAdapter = this.fragment.colorAdapter;
        colorAdapter.setColors(this.fragment.colorList);
        MainActivity.Companion.getViewEdge().getViewGradient().setListColor(this.fragment.colorList);
    }

    public RemoveColorListener(EdgeFragment fragment) {
        this.fragment = fragment;
    }
}
