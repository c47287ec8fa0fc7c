/*
 * Single-view-type adapter for plain data lists: a subclass inflates one binding per holder and
 * fills it from the item at each position. The view type is ignored, so every row uses the same
 * layout.
 */
package cubes.b92.screens.common.rv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBaseRvAdapter<T, ItemBinding extends ViewBinding> extends RecyclerView.Adapter<SimpleBaseRvAdapter.ViewHolder<ItemBinding>> {
    protected List<T> mList = new ArrayList<>();

    @NonNull
    @Override
    public SimpleBaseRvAdapter.ViewHolder<ItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding itemBinding = getViewBinding(parent);
        return new ViewHolder<>(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleBaseRvAdapter.ViewHolder<ItemBinding> holder, int position) {
        T t = mList.get(position);
        bindItem(holder.binding, t);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder<ItemBinding extends ViewBinding> extends RecyclerView.ViewHolder {
        public ItemBinding binding;

        public ViewHolder(@NonNull ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it show only after another
     * notify; every row is rebound.
     */
    public void setData(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    protected abstract void bindItem(ItemBinding binding, T item);

    /**
     * Called once per created holder, with the RecyclerView as parent.
     */
    protected abstract ItemBinding getViewBinding(ViewGroup parent);
}
