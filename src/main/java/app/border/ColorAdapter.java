/*
 * Shows the gradient colors as swatches, followed by one trailing add-color cell, in a
 * RecyclerView. setColors replaces the list and redraws every cell. removeMode switches the
 * per-swatch remove buttons on or off; each holder takes onRemove when it is created. The add
 * cell's click goes to a listener built from this adapter with kind 2.
 */
package app.border;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewHolderClickListener;
import app.listeners.ViewClickListener;

import com.galdevel.volbooster.volumechange.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each ColorViewHolder reads this once in its constructor, so it must be set before the list
     * first creates holders; changing it later does not reach existing holders.
     */
    public OnRemoveListener onRemove;
    /**
     * Read only in onBindViewHolder, so visible cells show a change only after they are rebound.
     */
    public boolean removeMode;
    public final Context context;
    public final Function0<Unit> onAddClick;
    public final ArrayList<String> colors;

    @Override
    public final int getItemCount() {
        // With three colors this returns 4: positions 0 to 2 are swatches and position 3 is the
        // add cell.
        Integer count = this.colors != null ? this.colors.size() : null;
        // One extra item for the "add color" button
        return count + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        // All cells share one layout and one holder type; the add cell differs only in how it is
        // bound.
        return new ColorViewHolder(view, this.onRemove);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        // The position one past the last color is the add cell, for example position 3 when three
        // colors are held.
        if (position == this.colors.size()) {
            viewHolder.imgBackground.setBackgroundResource(R.drawable.ic_color_add);
            // 8 is View.GONE, so the add cell has no remove button even in remove mode.
            viewHolder.removeButton.setVisibility(8);
            this.onFailedToRecycleView(viewHolder);
            viewHolder.imgBackground.setOnClickListener(new ViewClickListener(this, 2));
        } else {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every stored color must be in a form such as #RRGGBB or #AARRGGBB.
            viewHolder.imgBackground.setBackgroundColor(Color.parseColor(this.colors.get(position)));
            // a recycled add cell must not keep opening the picker
            viewHolder.imgBackground.setOnClickListener(null);
            if (this.removeMode) {
                // 0 is View.VISIBLE.
                viewHolder.removeButton.setVisibility(0);
            } else {
                viewHolder.removeButton.setVisibility(8);
            }

            this.onFailedToRecycleView(viewHolder);
        }

    }

    public final void setColors(ArrayList<String> _colors) {
        // _colors must be a different list from colors, because clear runs first and would empty
        // the source before the copy; a null argument leaves the adapter empty.
        this.colors.clear();
        if (_colors != null && this.colors != null) {
            this.colors.addAll(_colors);
        }

        // Every cell is redrawn, including the add cell, because the count and the add cell's
        // position both shift.
        this.notifyDataSetChanged();
    }

    /**
     * The list starts empty, so only the add cell shows until setColors runs.
     */
    public ColorAdapter(Context context, ShowColorPickerAction onAddClick) {
        this.context = context;
        this.onAddClick = onAddClick;
        this.colors = new ArrayList<>();
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final OnRemoveListener listener;
        public final ShapeableImageView imgBackground;
        public final ImageView removeButton;

        public ColorViewHolder(View itemView, OnRemoveListener onRemove) {
            super(itemView);
            this.listener = onRemove;
            View background = itemView.findViewById(R.id.img_background);
            this.imgBackground = (ShapeableImageView) background;
            View remove = itemView.findViewById(R.id.img_remove);
            this.removeButton = (ImageView) remove;
            // Remove clicks are bound once, when the holder is created, not on each bind.
            this.removeButton.setOnClickListener(new ViewHolderClickListener(this, 1));
        }
    }
}
