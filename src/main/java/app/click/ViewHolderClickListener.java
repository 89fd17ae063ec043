package app.click;

import android.view.View;

import app.border.ColorAdapter;

/**
 * Click on a button inside a list row. Kind 1 is the remove button of a colour row: the row's
 * position goes to the row's remove listener.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorViewHolder holder;
    public final int kind;

    public ViewHolderClickListener(ColorAdapter.ColorViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onRemove(holder.getBindingAdapterPosition());
    }
}
