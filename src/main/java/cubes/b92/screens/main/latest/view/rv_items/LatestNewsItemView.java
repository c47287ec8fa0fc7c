/*
 * Holds one latest-news row. The constructor wires row and comment-count clicks to the listener,
 * and those clicks pass mData. bind fills the fields from a NewsListItem and stores it in mData.
 * Because the click lambdas read mData at click time, a recycled view reports the item it was last
 * bound to.
 */
package cubes.b92.screens.main.latest.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvLatestNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class LatestNewsItemView extends BaseRvItemView<RvLatestNewsItemBinding, RvListener>
        implements RvItemView<RvLatestNewsItemBinding, RvListener> {

    private NewsListItem mData;

    public LatestNewsItemView(RvLatestNewsItemBinding viewBinding) {
        super(viewBinding);
        // mData stays null until bind has run.
        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;

        RvLatestNewsItemBinding binding = getViewBinding();
        ViewUtils.loadImage(binding.image, mData.imageSquare());
        ViewUtils.setLiveTitleText(binding.title, mData.title(), mData.isLive());
        // String.valueOf is needed because an int passed to setText is taken as a string resource
        // id.
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(mData.categoryTitle());
        binding.timeNumber.setText(mData.timeNumber());
        binding.timeText.setText(mData.timeText());
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }
}
