/*
 * Shows the leading Biz news item in a list. bind copies one NewsListItem into the layout's title
 * with its live marker, wide image, category, description and comments count, then sets the live
 * icon and comments count from the item's flags. The click listeners are attached once in the
 * constructor and read mData only when tapped, so they always act on the item from the latest
 * bind. A tap before any bind passes null.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvBizNewsFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizFirstNewsItemView extends BaseRvItemView<RvBizNewsFirstItemBinding, RvListener> implements RvItemView<RvBizNewsFirstItemBinding, RvListener> {

    private NewsListItem mData;

    public BizFirstNewsItemView(RvBizNewsFirstItemBinding viewBinding) {
        super(viewBinding);

        // getListener() is called on each tap, not at construction, so the listener current at
        // that moment receives the event.
        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem item) {
        mData = item;

        RvBizNewsFirstItemBinding viewBinding = getViewBinding();
        ViewUtils.setLiveTitleText(viewBinding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(viewBinding.image, mData.image());
        viewBinding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        viewBinding.category.setText(mData.categoryTitle());

        ViewUtils.setLiveTitleText(viewBinding.title, mData.title(), mData.isLive());
        viewBinding.description.setText(mData.description());
        viewBinding.commentsCount.setText(String.valueOf(mData.commentsCount()));

        // The drawable in liveIcon must be an AnimatedVectorDrawable or the cast throws; its
        // animation is started on every bind, visible or not.
        viewBinding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) viewBinding.liveIcon.getDrawable()).start();

        // Items with comments disabled hide the count, which also removes its click target.
        viewBinding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
