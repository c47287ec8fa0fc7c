/*
 * Binds one news item into a carousel card and reports card clicks and comment-count clicks to the
 * listener, using the item stored at the last bind.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.nba;

import android.view.View;

import cubes.b92.databinding.RvSportNbaListItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportNbaItemView extends BaseRvItemView<RvSportNbaListItemBinding, RvListener> implements RvItemView<RvSportNbaListItemBinding, RvListener> {

    /**
     * Current item; null until bind, and read by both click handlers when they fire.
     */
    private NewsListItem mData;

    public SportNbaItemView(RvSportNbaListItemBinding viewBinding) {
        super(viewBinding);
        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvSportNbaListItemBinding vb = getViewBinding();
        ViewUtils.setLiveSportTitleText(vb.title, mData.title, mData.isLive);
        vb.category.setText(mData.categoryTitle);
        vb.commentsCount.setText(String.valueOf(mData.commentsCount));
        ViewUtils.loadImage(vb.image, mData.image);
        vb.liveIcon.setVisibility(mData.isLive ? View.VISIBLE : View.GONE);
        ViewUtils.startLiveIndicatorAnimation(vb.liveIcon, mData.isLive);
        // GONE hides the count and frees its space when comments are off. It is set on every bind
        // because cards are recycled between items.
        vb.commentsCount.setVisibility(mData.commentsEnabled ? View.VISIBLE : View.GONE);
    }
}
