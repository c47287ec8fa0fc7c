/*
 * Card view for one slider story, showing image, title, category, comment count and a live marker.
 * bind stores the item that both click listeners read at tap time: a tap on the count goes to the
 * comment handler, other taps on the card go to the news handler.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.slider;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSuperzenaNewsSliderItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaNewsSliderItemView extends BaseRvItemView<RvSuperzenaNewsSliderItemBinding, RvListener> implements RvItemView<RvSuperzenaNewsSliderItemBinding, RvListener> {

    private NewsListItem mData;

    public SuperZenaNewsSliderItemView(RvSuperzenaNewsSliderItemBinding itemBinding) {
        super(itemBinding);

        itemBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        itemBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    public void bind(NewsListItem data) {
        mData = data;
        RvSuperzenaNewsSliderItemBinding b = getViewBinding();

        ViewUtils.setLiveSuperzenaTitleText(b.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(b.image, mData.imageSquare());
        b.category.setText(mData.categoryTitle());
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));
        // GONE rather than INVISIBLE, so a story that is not live leaves no empty space where the
        // icon sits.
        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        // The cast expects the icon's drawable to be an AnimatedVectorDrawable, and start runs on
        // every bind, so a reused card restarts its animation.
        AnimatedVectorDrawable animated = (AnimatedVectorDrawable) b.liveIcon.getDrawable();
        animated.start();


        // With comments disabled the count is gone, so its click listener cannot fire for that
        // story.
        b.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
