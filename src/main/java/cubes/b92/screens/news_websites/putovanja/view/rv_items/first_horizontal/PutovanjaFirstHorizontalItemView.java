/*
 * Binds one NewsListItem into a page of the horizontal carousel: category, title with its live
 * marking, comment count and image. The live icon shows only for live news, and the comments area
 * is hidden when comments are off; unlike the first row view, no description is set.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvPutovanjaFirstHorizontalItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaFirstHorizontalItemView extends BaseRvItemView<RvPutovanjaFirstHorizontalItemBinding, RvListener>
    implements RvItemView<RvPutovanjaFirstHorizontalItemBinding, RvListener> {

  private NewsListItem mData;

  public PutovanjaFirstHorizontalItemView(RvPutovanjaFirstHorizontalItemBinding viewBinding) {
    super(viewBinding);
    // The handlers look up mData and the listener at click time, so a recycled page reports the
    // item it was last bound to.
    viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    viewBinding.commentsLayout.setOnClickListener(v -> getListener().onCommentIconClick(mData));
  }

  @Override
  public void bind(NewsListItem data) {
    mData = data;
    RvPutovanjaFirstHorizontalItemBinding vb = getViewBinding();

    vb.category.setText(mData.categoryTitle());
    ViewUtils.setLivePutovanjaTitleText(vb.title, mData.title(), mData.isLive());
    vb.commentsCount.setText(String.valueOf(mData.commentsCount()));

    ViewUtils.loadImage(vb.image, mData.image());

    vb.liveIcon.setVisibility((mData.isLive()) ? View.VISIBLE : View.GONE);
    // The cast fails unless the icon's drawable is an AnimatedVectorDrawable; the animation starts
    // on each bind regardless of visibility.
    AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) vb.liveIcon.getDrawable();
    drawable.start();
    vb.commentsLayout.setVisibility((!mData.commentsEnabled()) ? View.GONE : View.VISIBLE);
  }

}
