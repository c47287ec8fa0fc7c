/*
 * Draws a large sport story row without a description. bind fills the category, live-styled title,
 * comment count and full-size image(), toggles the live icon by isLive(), and hides the comment
 * counter when comments are disabled.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.big;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportNewsBigItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportBigItemView extends BaseRvItemView<RvSportNewsBigItemBinding, RvListener> implements RvItemView<RvSportNewsBigItemBinding, RvListener> {

    private NewsListItem mData;

    public SportBigItemView(@NonNull final RvSportNewsBigItemBinding viewBinding) {
        super(viewBinding);
        // The handlers read mData when tapped, so a recycled holder reports the story it was last
        // bound to; a tap on the counter goes to the comment handler, a tap on the root to the
        // story.
        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(@NonNull final NewsListItem data) {
        mData = data;
        RvSportNewsBigItemBinding viewBinding = getViewBinding();
        viewBinding.category.setText(mData.categoryTitle());
        ViewUtils.setLiveSportTitleText(viewBinding.title, mData.title(), mData.isLive());
        viewBinding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.loadImage(viewBinding.image, mData.image());
        viewBinding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        // The cast requires the layout's liveIcon to hold an AnimatedVectorDrawable.
        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) viewBinding.liveIcon.getDrawable();
        drawable.start();
        viewBinding.commentsCount.setVisibility(!mData.commentsEnabled() ? View.GONE : View.VISIBLE);
    }
}
