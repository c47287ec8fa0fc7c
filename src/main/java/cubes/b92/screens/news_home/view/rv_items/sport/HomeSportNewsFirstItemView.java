/*
 * Fills the first, larger sport headline row of the home news list from one NewsListItem:
 * category, title with live marking, description, image, comment count and a live icon. bind
 * stores the item in mData. The two click listeners, set once in the constructor, read mData only
 * when tapped, so a recycled view reports the item it currently shows.
 */
package cubes.b92.screens.news_home.view.rv_items.sport;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvHomeSportNewsFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSportNewsFirstItemView extends BaseRvItemView<RvHomeSportNewsFirstItemBinding, RvListener> implements
        RvItemView<RvHomeSportNewsFirstItemBinding, RvListener> {

    private NewsListItem mData;

    public HomeSportNewsFirstItemView(@NonNull RvHomeSportNewsFirstItemBinding binding) {
        super(binding);

        // Until bind has run, mData is null and a tap passes null to onNewsClick.
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));

        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;

        RvHomeSportNewsFirstItemBinding binding = getViewBinding();
        binding.category.setText(mData.categoryTitle());
        ViewUtils.setLiveSportTitleText(binding.title, mData.title(), mData.isLive());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.description.setText(mData.description());

        ViewUtils.loadImage(binding.image, mData.image());

        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // GONE removes the count from the layout, so it takes no space and its comment click
        // cannot fire.
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);

    }
}
