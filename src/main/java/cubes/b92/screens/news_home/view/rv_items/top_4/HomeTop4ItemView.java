/*
 * Binds one news entry of the home page's top-four block to its row views and forwards taps to the
 * listener held by the base view. The click handlers are set once in the constructor and read
 * mData when tapped, so a recycled row reports whichever entry bind last gave it.
 */
package cubes.b92.screens.news_home.view.rv_items.top_4;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvHomeTop4NewsBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeTop4ItemView extends BaseRvItemView<RvHomeTop4NewsBinding, RvListener> implements RvItemView<RvHomeTop4NewsBinding, RvListener> {

    private NewsListItem mData;

    public HomeTop4ItemView(RvHomeTop4NewsBinding binding) {
        super(binding);

        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;

        final var b = getViewBinding();

        ViewUtils.setLiveTitleText(b.title, mData.title(), mData.isLive());
        b.category.setText(mData.categoryTitle());
        ViewUtils.loadImage(b.image, mData.imageSquare());
        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);

        ((AnimatedVectorDrawable)b.liveIcon.getDrawable()).start();
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));
        // The count text is set even when comments are disabled; only its visibility changes.
        b.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
