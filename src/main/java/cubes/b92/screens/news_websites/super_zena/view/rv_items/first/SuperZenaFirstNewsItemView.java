/*
 * Shows a news entry in the first news layout, with the wide image and an optional description.
 * bind fills the title, image, comment count, description and category. It shows the description
 * and the line under the title only when the item has a description. The live icon and comment
 * counter follow the item's flags. The constructor's click handlers read mData when tapped, so
 * they report the last bound item.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.first;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSuperzenaNewsFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaFirstNewsItemView extends BaseRvItemView<RvSuperzenaNewsFirstItemBinding, RvListener>
        implements RvItemView<RvSuperzenaNewsFirstItemBinding, RvListener> {

    /**
     * Holds the item from the latest bind call and is null until bind first runs, so an early tap
     * passes null.
     */
    private NewsListItem mData;

    public SuperZenaFirstNewsItemView(RvSuperzenaNewsFirstItemBinding viewDataBinding) {
        super(viewDataBinding);
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        getViewBinding().commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem item) {
        mData = item;
        RvSuperzenaNewsFirstItemBinding binding = getViewBinding();

        ViewUtils.setLiveSuperzenaTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.image());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));

        // The text is set even when hasDescription is false; only the visibility hides it, so the
        // view never keeps text from the previous item.
        binding.description.setText(mData.description());
        binding.description.setVisibility(mData.hasDescription() ? View.VISIBLE : View.GONE);
        // The line under the title uses the same flag as the description, so both appear together.
        // With no description, both are GONE and the category follows the title directly in the
        // flow.
        binding.lineUnderTitle.setVisibility(mData.hasDescription() ? View.VISIBLE : View.GONE);
        binding.category.setText(item.categoryTitle());

        // Every bind resets both visibilities, so recycled rows drop stale live or comments state.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable)binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
