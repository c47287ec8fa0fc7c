/*
 * Shows one news item as a list row: the bound NewsListItem supplies title with its live marking,
 * description, comment count, category and image. The live icon appears only for live news, and
 * the comments area is hidden when comments are disabled.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.first;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvPutovanjaFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaFirstItemView extends BaseRvItemView<RvPutovanjaFirstItemBinding, RvListener>
    implements RvItemView<RvPutovanjaFirstItemBinding, RvListener> {

  private NewsListItem mData;

  public PutovanjaFirstItemView(RvPutovanjaFirstItemBinding viewBinding) {
    super(viewBinding);
    // Both lambdas read mData and call getListener() only when a click happens, so they report the
    // item bound last and work with a listener attached after construction.
    viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    viewBinding.commentsLayout.setOnClickListener(v -> getListener().onCommentIconClick(mData));
  }

  @Override
  public void bind(NewsListItem data) {
    mData = data;
    RvPutovanjaFirstItemBinding vb = getViewBinding();

    ViewUtils.setLivePutovanjaTitleText(vb.title, mData.title(), mData.isLive());
    vb.description.setText(mData.description());
    vb.commentsCount.setText(String.valueOf(mData.commentsCount()));
    vb.category.setText(mData.categoryTitle());
    ViewUtils.loadImage(vb.image, mData.image());

    vb.liveIcon.setVisibility((mData.isLive()) ? View.VISIBLE : View.GONE);
    // The cast needs the icon's drawable to be an AnimatedVectorDrawable, and the animation is
    // started on every bind whatever the icon's visibility.
    AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) vb.liveIcon.getDrawable();
    drawable.start();
    vb.commentsLayout.setVisibility((!mData.commentsEnabled()) ? View.GONE : View.VISIBLE);

  }

}
