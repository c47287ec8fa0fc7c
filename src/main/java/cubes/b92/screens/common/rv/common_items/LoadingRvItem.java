/*
 * Placeholder row that BaseRvAdapter.showLoadingNewPage appends while a page loads; it carries no
 * data, so bind is empty.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class LoadingRvItem implements RvItem<RvListener> {
    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewMvc) {
        // We don't have to implement it
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two loading rows are the same row with the same content, so a diff keeps one in
        // place instead of removing and reinserting it.
        return other instanceof LoadingRvItem;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.rv_news_loading_item;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return sameItem(other);
    }

}
