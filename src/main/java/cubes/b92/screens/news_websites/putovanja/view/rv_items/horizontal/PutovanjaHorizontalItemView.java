/*
 * Fills one horizontal news card with the item's comment count, category title, image, title and
 * live icon. Taps on the card and on its comment area go to the listener held by the base view.
 * The constructor registers the card click once. Each bind stores the item in mData, so a click
 * always reports the item bound last.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvPutovanjaHorizontalItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaHorizontalItemView extends BaseRvItemView<RvPutovanjaHorizontalItemBinding, RvListener> implements RvItemView<RvPutovanjaHorizontalItemBinding, RvListener> {
    private NewsListItem mData;

    public PutovanjaHorizontalItemView(RvPutovanjaHorizontalItemBinding binding) {
        super(binding);
        // The lambda reads mData when the card is tapped, not when it is registered, so a recycled
        // card reports its current item.
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvPutovanjaHorizontalItemBinding binding = getViewBinding();
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(mData.categoryTitle());
        ViewUtils.setLivePutovanjaTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.image());
        // GONE removes the live icon from the layout for items that are not live, so it takes no
        // space.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();

        binding.commentsLayout.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.INVISIBLE);
        // When comments are disabled the area stays INVISIBLE and its click listener is cleared,
        // so a recycled card cannot send a comment tap for an earlier item.
        binding.commentsLayout.setOnClickListener(mData.commentsEnabled() ? v -> getListener().onCommentIconClick(mData) : null);
    }
}
