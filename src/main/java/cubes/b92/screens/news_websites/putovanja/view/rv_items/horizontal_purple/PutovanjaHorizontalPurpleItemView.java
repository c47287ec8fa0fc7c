/*
 * Fills one purple horizontal news card with the item's comment count, author name, title, image
 * and live icon. Taps on the card and on its comment area go to the base view's listener. Both
 * taps pass mData, the item from the latest bind.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal_purple;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvPutovanjaHorizontalPurpleItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaHorizontalPurpleItemView extends BaseRvItemView<RvPutovanjaHorizontalPurpleItemBinding, RvListener> implements RvItemView<RvPutovanjaHorizontalPurpleItemBinding, RvListener> {
    private NewsListItem mData;

    public PutovanjaHorizontalPurpleItemView(RvPutovanjaHorizontalPurpleItemBinding binding) {
        super(binding);
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        // Each bind overwrites this listener, setting it or clearing it depending on whether the
        // item has comments enabled.
        binding.commentsLayout.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvPutovanjaHorizontalPurpleItemBinding binding = getViewBinding();
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        // The view named category shows the author name in this card, not the category title.
        binding.category.setText(mData.authorName());
        ViewUtils.setLivePutovanjaTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.image());
        // GONE drops the live icon from the layout for items that are not live.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();

        // INVISIBLE keeps the comment area's space, so cards with and without comments keep the
        // same layout.
        binding.commentsLayout.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.INVISIBLE);
        // Clearing the listener when comments are disabled stops a recycled card from reporting a
        // comment tap for an earlier item.
        binding.commentsLayout.setOnClickListener(mData.commentsEnabled() ? v -> getListener().onCommentIconClick(mData) : null);
    }
}
