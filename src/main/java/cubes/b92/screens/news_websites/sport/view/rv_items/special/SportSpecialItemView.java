/*
 * View holder for one article in the special-section strip: bind keeps the article and fills its
 * title, category, comment count, full image and live icon. Taps on the row and on the count
 * report the kept article as a news click or a comment-icon click.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.special;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportSpecialListItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportSpecialItemView
    extends BaseRvItemView<RvSportSpecialListItemBinding, RvListener>
    implements RvItemView<RvSportSpecialListItemBinding, RvListener>
{

    private NewsListItem mData;

    public SportSpecialItemView(@NonNull RvSportSpecialListItemBinding binding) {
        super(binding);
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        // The count's own listener takes its taps, so they open comments rather than the article.
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }


    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvSportSpecialListItemBinding binding = getViewBinding();
        ViewUtils.setLiveSportTitleText(binding.title, mData.title(), mData.isLive());
        binding.category.setText(mData.categoryTitle());
        // String.valueOf keeps the int from being read as a string resource id.
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        // Loads image() rather than the square variant used in the recommended row.
        ViewUtils.loadImage(binding.image, mData.image());
        // The cast on the following line requires an AnimatedVectorDrawable, or it throws
        // ClassCastException; the animation starts even when the icon is GONE.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // A GONE count receives no taps, so disabling comments also turns off that click path.
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
