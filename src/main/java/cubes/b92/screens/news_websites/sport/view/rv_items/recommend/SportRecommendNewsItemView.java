/*
 * View holder for a recommended sport article: bind keeps the article and fills its category,
 * title, comment count, square image and live icon. The row and the count report the kept article
 * to the listener at tap time, as a news click or a comment-icon click.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.recommend;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportNewsRecommendItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportRecommendNewsItemView
    extends BaseRvItemView<RvSportNewsRecommendItemBinding, RvListener>
    implements RvItemView<RvSportNewsRecommendItemBinding, RvListener>
{


    public SportRecommendNewsItemView(@NonNull RvSportNewsRecommendItemBinding binding) {
        super(binding);

        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        // A separate listener on the count means taps on it open comments instead of the article.
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    private NewsListItem mData;

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvSportNewsRecommendItemBinding binding = getViewBinding();
        binding.category.setText(mData.categoryTitle());
        ViewUtils.setLiveSportTitleText(binding.title, mData.title(), mData.isLive());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        // Uses the square image variant, unlike the special list, which loads image().
        ViewUtils.loadImage(binding.image, mData.imageSquare());
        // The cast on the following line requires the icon's drawable to be an
        // AnimatedVectorDrawable, or it throws ClassCastException; the animation is started
        // whether the icon is shown or hidden.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // When comments are disabled the count is GONE, so its click listener can no longer be
        // reached.
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);

    }
}
