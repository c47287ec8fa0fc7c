/*
 * Shows one news entry in the main news layout. bind copies the title, the wide image, the comment
 * count and the category into the binding, then sets the live icon and the comment counter from
 * the item's flags. The click handlers are attached once in the constructor and read mData only
 * when tapped, so each tap reports the item that was bound last.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSuperzenaNewsMainItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaMainNewsItemView extends BaseRvItemView<RvSuperzenaNewsMainItemBinding, RvListener>
        implements RvItemView<RvSuperzenaNewsMainItemBinding, RvListener> {

    /**
     * Holds the item from the latest bind call and is null before the first one, so a tap that
     * comes before any bind passes null to the listener.
     */
    private NewsListItem mData;

    public SuperZenaMainNewsItemView(RvSuperzenaNewsMainItemBinding viewDataBinding) {
        super(viewDataBinding);
        // getListener is called inside the lambda, at tap time, so the listener only has to be set
        // before the first click and not at construction.
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        getViewBinding().commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem item) {
        mData = item;
        RvSuperzenaNewsMainItemBinding binding = getViewBinding();

        ViewUtils.setLiveSuperzenaTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.image());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(item.categoryTitle());

        // Both visibilities are written on every bind, so a recycled row never keeps the live or
        // comments state of the item it showed before.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable)binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
