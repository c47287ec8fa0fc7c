/*
 * Fills one carousel card from a news entry: the title with its live marker, the square image, the
 * category text and color, the comment count and the live icon. Clicks on the card and on the
 * comment count go to the listener, carrying the entry that was bound last.
 */
package cubes.b92.screens.news_home.view.rv_items.carousel;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvHomeCarouselItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeCarouselNewsItemView extends BaseRvItemView<RvHomeCarouselItemBinding, RvListener> implements RvItemView<RvHomeCarouselItemBinding, RvListener> {

    private NewsListItem mData;

    public HomeCarouselNewsItemView(@NonNull RvHomeCarouselItemBinding viewBinding) {
        super(viewBinding);

        // The listeners are set once here and read mData only when clicked, so a recycled card
        // reports whichever entry was bound to it most recently.
        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        final RvHomeCarouselItemBinding binding = getViewBinding();

        ViewUtils.setLiveTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.imageSquare());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(mData.categoryTitle());
        binding.category.setTextColor(mData.categoryColor());
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // With comments disabled the count is hidden, so its click listener cannot fire.
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
