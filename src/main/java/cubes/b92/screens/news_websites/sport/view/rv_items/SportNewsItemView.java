/*
 * Draws one regular sport news row. bind copies a NewsListItem's category, comment count and
 * square image into the row and styles the title through ViewUtils by the live flag. It also shows
 * or hides the live icon and the comment counter. The constructor wires two tap handlers once, and
 * both read the item stored by the latest bind, so a recycled row reports the story it currently
 * shows.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportNewsItemView extends BaseRvItemView<RvSportNewsItemBinding, RvListener> implements RvItemView<RvSportNewsItemBinding, RvListener> {

    private NewsListItem mData;

    public SportNewsItemView(@NonNull final RvSportNewsItemBinding viewBinding) {
        super(viewBinding);
        // A tap on the root opens the story, while a tap on the comment counter goes to the
        // comment handler instead.
        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(@NonNull final NewsListItem data) {
        mData = data;
        RvSportNewsItemBinding viewBinding = getViewBinding();
        ViewUtils.setLiveSportTitleText(viewBinding.title, mData.title(),mData.isLive());
        viewBinding.category.setText(mData.categoryTitle());
        viewBinding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.loadImage(viewBinding.image, mData.imageSquare());
        viewBinding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        // The layout must give liveIcon an AnimatedVectorDrawable, or this cast throws; the
        // animation is started on every bind, whatever the live flag is.
        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) viewBinding.liveIcon.getDrawable();
        drawable.start();
        viewBinding.commentsCount.setVisibility(!mData.commentsEnabled() ? View.GONE : View.VISIBLE);
    }
}
