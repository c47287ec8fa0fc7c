/*
 * Fills one news row with the item's title and live marker, category, comment count and square
 * image, and shows the live icon and comments area only when the item allows them. The click
 * listeners are set once in the constructor and read mData only when tapped, so they report
 * whatever item bind last stored.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvPutovanjaNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaNewsItemView
        extends BaseRvItemView<RvPutovanjaNewsItemBinding, RvListener>
        implements RvItemView<RvPutovanjaNewsItemBinding, RvListener> {

    /**
     * Item currently shown; bind replaces it so the listeners report the current item when the row
     * is reused.
     */
    private NewsListItem mData;

    public PutovanjaNewsItemView(RvPutovanjaNewsItemBinding binding) {
        super(binding);
        // A tap anywhere on the row opens the news, while a tap on the comment count reports a
        // comment click for the same item.
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvPutovanjaNewsItemBinding b = getViewBinding();

        ViewUtils.setLivePutovanjaTitleText(b.title, mData.title(), mData.isLive());
        b.category.setText(mData.categoryTitle());
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.loadImage(b.image, mData.imageSquare());

        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        // The cast needs the liveIcon drawable to be an AnimatedVectorDrawable, otherwise bind
        // throws ClassCastException; the animation is started even when the icon is GONE.
        AnimatedVectorDrawable icon = (AnimatedVectorDrawable) b.liveIcon.getDrawable();
        icon.start();
        b.commentsLayout.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
