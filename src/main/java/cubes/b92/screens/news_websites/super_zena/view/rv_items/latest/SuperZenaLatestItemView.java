/*
 * Shows one numbered row of the latest-news list and reports taps on it. bind stores the news item
 * and fills the title, number and category, and the click listener set once in the constructor
 * reads that stored item.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.latest;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSuperzenaLatestItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaLatestItemView extends BaseRvItemView<RvSuperzenaLatestItemBinding, RvListener> implements RvItemView<RvSuperzenaLatestItemBinding, RvListener> {

    private NewsListItem mData;

    public SuperZenaLatestItemView(@NonNull RvSuperzenaLatestItemBinding itemBinding) {
        super(itemBinding);

        // The lambda reads mData at tap time, so it forwards the last bound item; a tap before any
        // bind would pass null.
        itemBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    }

    public void bind(NewsListItem data, int position) {
        mData = data;
        RvSuperzenaLatestItemBinding b = getViewBinding();

        ViewUtils.setLiveSuperzenaTitleText(b.title, mData.title(), mData.isLive());
        // The number is the position handed in by the list entry, so position 3 shows "3".
        b.position.setText(String.valueOf(position));
        b.category.setText(mData.categoryTitle());
    }
}
