/*
 * Draws the large first sport story. Like the regular row, it shows the category, comment count,
 * live-styled title, live icon and comment counter. It adds the description and uses the full
 * image() rather than the square one.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.big;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportNewsBigFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportBigFirstItemView extends BaseRvItemView<RvSportNewsBigFirstItemBinding, RvListener> implements RvItemView<RvSportNewsBigFirstItemBinding, RvListener> {

    private NewsListItem mData;

    public SportBigFirstItemView(@NonNull final RvSportNewsBigFirstItemBinding viewBinding) {
        super(viewBinding);
        // Both listeners read mData at tap time, so after the holder is rebound they report the
        // new story, not the one present when they were set.
        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(@NonNull final NewsListItem data) {
        mData = data;
        RvSportNewsBigFirstItemBinding viewBinding = getViewBinding();
        viewBinding.category.setText(mData.categoryTitle());
        viewBinding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.setLiveSportTitleText(viewBinding.title, mData.title(),mData.isLive());
        viewBinding.description.setText(mData.description());
        ViewUtils.loadImage(viewBinding.image, mData.image());
        viewBinding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        // liveIcon's drawable must be an AnimatedVectorDrawable or the cast throws; it is started
        // on every bind regardless of the live flag.
        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) viewBinding.liveIcon.getDrawable();
        drawable.start();
        viewBinding.commentsCount.setVisibility(!mData.commentsEnabled() ? View.GONE : View.VISIBLE);
    }

}
