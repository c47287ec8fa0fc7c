/*
 * Shows one story card inside the horizontal focus carousel. bind fills the category, the comment
 * count, the live-styled title and the author name, and loads the image from the author's picture
 * rather than the story image. It stores the item so the click handlers set in the constructor can
 * report it.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.focus;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSportNewsFocusItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class FocusItemView extends BaseRvItemView<RvSportNewsFocusItemBinding, RvListener> implements RvItemView<RvSportNewsFocusItemBinding, RvListener> {

    private NewsListItem mData;

    public FocusItemView(RvSportNewsFocusItemBinding b) {
        super(b);
        // Both handlers read mData at click time, so a recycled card reports the story it was last
        // bound to.
        b.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
        b.commentsCount.setOnClickListener(view -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvSportNewsFocusItemBinding b = getViewBinding();

        b.category.setText(mData.categoryTitle());
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.setLiveSportTitleText(b.title, mData.title(), mData.isLive());
        b.author.setText(mData.authorName());
        ViewUtils.loadImage(b.image, mData.authorImage());
        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) b.liveIcon.getDrawable()).start();
        b.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
