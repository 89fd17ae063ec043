/*
 * Lists edge icons for single selection using data-bound item views, with selectedPosition marking
 * the highlighted item. Clicks go through ItemClickListener, which reports the icon and position
 * to onItemSelected. It then refreshes the old and new selected items, so bindItem redraws their
 * backgrounds. Icon images are loaded with Glide.
 */
package app.border;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingAdapter;
import app.binding.DualImageBinding;
import model.IconModel;

import com.galdevel.volbooster.volumechange.R;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EdgeIconAdapter extends BaseBindingAdapter {

    public Function2<? super IconModel, ? super Integer, Unit> onItemSelected;

    /**
     * Starts at 0, so the first item appears selected before any click.
     */
    public int selectedPosition;

    public EdgeIconAdapter(androidx.fragment.app.FragmentActivity host) {
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_icon_edge;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object obj, int position) {
        if (!(binding instanceof DualImageBinding)) return;

        IconModel item = (IconModel) obj;
        Context context = this.context;
        // Without a context nothing is bound, and the recycled view keeps its previous image and
        // background.
        if (context == null) return;
        DualImageBinding dual = (DualImageBinding) binding;
        Glide.with(context)
                .load(item.icon)
                .into(dual.iconImage);

        View background = dual.backgroundImage;
        float alpha;
        // The selected item gets the selection border at full opacity, and every other item gets
        // the plain background at 0.1 alpha; with selectedPosition 2, only position 2 is fully
        // opaque.
        if (selectedPosition == position) {
            background.setBackgroundResource(R.drawable.border_item_language_select);
            alpha = 1f;
        } else {
            background.setBackgroundResource(R.drawable.bgr_unselect_icon);
            alpha = 0.1f;
        }
        background.setAlpha(alpha);
    }

    @Override
    public final void unbind(ViewDataBinding binding) {
    }

    @Override
    public final void bindClick(ViewDataBinding binding, Object obj, int position) {
        IconModel item = (IconModel) obj;
        if (!(binding instanceof DualImageBinding)) return;
        DualImageBinding dual = (DualImageBinding) binding;
        // The listener captures the item and position of this bind, so rebinding a recycled view
        // replaces it with the current ones.
        View.OnClickListener listener = new ItemClickListener(this, item, position);
        dual.getRoot().setOnClickListener(listener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
