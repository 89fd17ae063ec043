/*
 * A base RecyclerView adapter whose holder keeps only a ViewDataBinding, leaving all typed work to
 * the subclass. Creation inflates getLayoutRes(). Each bind calls bindItem, then bindClick, then
 * executes pending bindings. Recycling calls unbind. Items are a public list of Object, so
 * subclasses cast each item, and callers notify changes after editing the list.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter whose rows are data-binding layouts; subclasses give the layout and bind
 * each item. context is known once the first row is created.
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder> {

    public final ArrayList<Object> items = new ArrayList<>();

    public Context context;

    public abstract int getLayoutRes();

    public abstract void bindItem(ViewDataBinding binding, Object item, int position);

    public abstract void bindClick(ViewDataBinding binding, Object item, int position);

    public abstract void unbind(ViewDataBinding binding);

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set again on every row creation from the parent, so it stays null until the first row is
        // created. Subclasses reading it must handle null.
        context = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Object item = items.get(position);
        bindItem(holder.binding, item, position);
        bindClick(holder.binding, item, position);
        // Applies the binding expressions now, so the row is measured with its new values instead
        // of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(BindingHolder holder) {
        super.onViewRecycled(holder);
        unbind(holder.binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
