/*
 * Shows a regular Biz news row. bind fills the title with its live marker, the square image, the
 * category and the comments count, then sets the live icon and comments count visibility from the
 * item's flags. Click listeners attached in the constructor read mData at tap time, so they always
 * report the item bound last.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvBizNewsListItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizNewsItemView extends BaseRvItemView<RvBizNewsListItemBinding, RvListener> implements RvItemView<RvBizNewsListItemBinding, RvListener> {

    private NewsListItem mData;

    public BizNewsItemView(RvBizNewsListItemBinding viewBinding) {
        super(viewBinding);

        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem item) {
        mData = item;

        RvBizNewsListItemBinding viewBinding = getViewBinding();
        ViewUtils.setLiveTitleText(viewBinding.title, mData.title(), mData.isLive());
        // This row uses imageSquare rather than image, unlike the first-item row.
        ViewUtils.loadImage(viewBinding.image, mData.imageSquare());
        viewBinding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        viewBinding.category.setText(mData.categoryTitle());

        // liveIcon's drawable must be an AnimatedVectorDrawable or the cast throws; the animation
        // starts on every bind.
        viewBinding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) viewBinding.liveIcon.getDrawable()).start();

        viewBinding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
