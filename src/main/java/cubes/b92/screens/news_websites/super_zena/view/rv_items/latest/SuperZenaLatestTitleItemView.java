/*
 * Row view for the heading above the latest list. bind only puts the given text into the title
 * view, and the row has no click handling, so the listener type parameter is never used here.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.latest;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSuperzenaLatestTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaLatestTitleItemView extends BaseRvItemView<RvSuperzenaLatestTitleItemBinding, RvListener> implements RvItemView<RvSuperzenaLatestTitleItemBinding, RvListener> {

    public SuperZenaLatestTitleItemView(@NonNull RvSuperzenaLatestTitleItemBinding itemBinding) {
        super(itemBinding);
    }

    public void bind(String title) {
        RvSuperzenaLatestTitleItemBinding b = getViewBinding();
        b.title.setText(title);
    }
}
