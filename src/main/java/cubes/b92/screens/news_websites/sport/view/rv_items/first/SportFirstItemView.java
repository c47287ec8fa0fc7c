/*
 * Shows the lead story row of the sport list. bind fills the category, the live-styled title, the
 * description, the comment count and the image from one news item. It also keeps that item so the
 * click handlers, set once in the constructor, can report it.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.first;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSportNewsFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportFirstItemView extends BaseRvItemView<RvSportNewsFirstItemBinding, RvListener> implements RvItemView<RvSportNewsFirstItemBinding, RvListener> {

    private NewsListItem mData;

    public SportFirstItemView(RvSportNewsFirstItemBinding b) {
        super(b);
        // The lambdas read mData when clicked, not when built, so a recycled row reports the story
        // it was last bound to; before the first bind the field is null.
        b.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
        b.commentsCount.setOnClickListener(view -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvSportNewsFirstItemBinding b = getViewBinding();

        b.category.setText(mData.categoryTitle());
        ViewUtils.setLiveSportTitleText(b.title, mData.title(), mData.isLive());
        b.description.setText(mData.description());
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.loadImage(b.image, mData.image());
        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) b.liveIcon.getDrawable()).start();
        // Hiding the count also removes its click target when comments are disabled.
        b.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
