/*
 * Applies a tap on a list item to the adapter that owns it: it records the new selected position,
 * calls the adapter's callback, and triggers a redraw. The edge icon case refreshes only the old
 * and new positions, while the effect case redraws the whole list.
 */
package app.border;

import android.view.View;

import app.base.BaseBindingAdapter;
import app.effect.SelectionAdapter;
import app.model.EffectModel;
import model.IconModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared click handler for two adapters; the constructor used sets kind, and item must match it:
 * an IconModel for EdgeIconAdapter, an EffectModel for SelectionAdapter.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final BaseBindingAdapter owner;

    public final int kind;
    public final Object item;
    public final int position;

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            EdgeIconAdapter adapter = (EdgeIconAdapter) owner;
            IconModel icon = (IconModel) item;
            Function2<? super IconModel, ? super Integer, Unit> onItemSelected = adapter.onItemSelected;
            // onItemSelected may be unset, and it is then skipped while the selection still moves.
            if (onItemSelected != null) {
                onItemSelected.invoke(icon, position);
            }
            int oldPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            // Both the old and new positions are refreshed so the previous highlight clears;
            // moving from 1 to 4 rebinds items 1 and 4, and tapping the already selected item
            // rebinds it twice.
            adapter.notifyItemChanged(oldPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
        } else {
            SelectionAdapter adapter = (SelectionAdapter) owner;
            EffectModel effect = (EffectModel) item;
            adapter.selectedPosition = position;
            adapter.onItemClick.invoke(effect, position);
            adapter.notifyDataSetChanged();
        }
    }

    public ItemClickListener(EdgeIconAdapter owner, IconModel item, int position) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    public ItemClickListener(SelectionAdapter owner, int position, EffectModel item) {
        this.kind = 1;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }


}
