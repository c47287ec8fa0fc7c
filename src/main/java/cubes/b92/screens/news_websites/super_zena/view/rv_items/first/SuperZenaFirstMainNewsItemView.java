/*
 * Shows a news entry in the first-main news layout, using the square image. bind fills the title,
 * image, comment count and category, then sets the live icon and the comment counter from the
 * item's flags. The click handlers are attached once in the constructor and read mData when
 * tapped, so each tap reports the last bound item. A tap on the comment counter is reported
 * separately from a tap on the row.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.first;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSuperzenaNewsFirstMainItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaFirstMainNewsItemView extends BaseRvItemView<RvSuperzenaNewsFirstMainItemBinding, RvListener>
        implements RvItemView<RvSuperzenaNewsFirstMainItemBinding, RvListener> {

    /**
     * Holds the item from the latest bind call and is null before the first bind. Both click
     * lambdas read it when tapped.
     */
    private NewsListItem mData;

    public SuperZenaFirstMainNewsItemView(RvSuperzenaNewsFirstMainItemBinding viewDataBinding) {
        super(viewDataBinding);
        // The listener is looked up at click time, so it may be attached after the view is
        // constructed.
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        getViewBinding().commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem item) {
        mData = item;
        RvSuperzenaNewsFirstMainItemBinding binding = getViewBinding();

        ViewUtils.setLiveSuperzenaTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.imageSquare());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(item.categoryTitle());

        // Every bind writes both visibilities, so a recycled row cannot keep the previous item's
        // live icon or comment counter.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable)binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
