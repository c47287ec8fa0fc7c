/*
 * Binds one news item into the large first-row layout: the title with its live marker, the image,
 * the category in its color, the date, the comment count and the live icon. Click listeners are
 * set once in the constructor and read mData, which bind replaces, so a recycled view reports the
 * item most recently bound to it.
 */
package cubes.b92.screens.news_list.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvNewsListFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class FirstNewsItemView extends BaseRvItemView<RvNewsListFirstItemBinding, RvListener> implements RvItemView<RvNewsListFirstItemBinding, RvListener> {
  private NewsListItem mData;
  public FirstNewsItemView(RvNewsListFirstItemBinding viewBinding) {
    super(viewBinding);
    // Row and comment-count clicks report different events for the same stored item.
    viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
  }

  @Override
  public void bind(NewsListItem news, boolean isCreatedAtVisible) {
    mData = news;
    RvNewsListFirstItemBinding binding = getViewBinding();

    ViewUtils.setLiveTitleText(binding.title, mData.title(), mData.isLive());
    ViewUtils.loadImage(binding.image, mData.image());
    binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
    binding.category.setText(news.categoryTitle());
    binding.category.setTextColor(news.categoryColor());
    binding.createdAt.setText(mData.createdAt());
    // Date visibility comes from the caller's flag, not from the news data.
    binding.createdAt.setVisibility(isCreatedAtVisible ? View.VISIBLE : View.GONE);
    // The animation is started even when the icon is hidden, and the cast needs the icon's
    // drawable to be an AnimatedVectorDrawable.
    binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
    ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();

    // When comments are disabled the count is hidden, and a GONE view also takes no clicks, so its
    // comment click cannot fire.
    binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
  }

}
