/*
 * Shows one news entry in the regular news layout. It works like the main item view, except that
 * it loads the square image instead of the wide one. bind fills the title, image, comment count
 * and category, and sets the live icon and comment counter from the item's flags. The
 * constructor's click handlers read mData when tapped, so they always report the most recently
 * bound item.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSuperzenaNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaNewsItemView extends BaseRvItemView<RvSuperzenaNewsItemBinding, RvListener>
        implements RvItemView<RvSuperzenaNewsItemBinding, RvListener> {

    /**
     * Holds the item from the latest bind call and is null until bind first runs, so an early tap
     * would pass null.
     */
    private NewsListItem mData;

    public SuperZenaNewsItemView(RvSuperzenaNewsItemBinding binding) {
        super(binding);
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        // The comment counter has its own handler, so a tap on it reports a comment click and not
        // a news click.
        getViewBinding().commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem item) {
        mData = item;
        RvSuperzenaNewsItemBinding binding = getViewBinding();

        ViewUtils.setLiveSuperzenaTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.imageSquare());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(item.categoryTitle());

        // Both visibilities are reset on every bind, so a reused row drops the previous item's
        // live or comments state.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable)binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
