/*
 * News row with the image on the right; unlike the left-image row, it has no date. bind stores the
 * item for the click listeners, which read it at tap time, so a reused holder reports its current
 * story.
 */
package cubes.b92.screens.common.rv.common_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvNewsListItemRightImageBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class NewsRightImageItemView extends BaseRvItemView<RvNewsListItemRightImageBinding, RvListener>
        implements RvItemView<RvNewsListItemRightImageBinding, RvListener> {

    private NewsListItem mData;

    public NewsRightImageItemView(RvNewsListItemRightImageBinding viewBinding) {
        super(viewBinding);
        viewBinding.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(view -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvNewsListItemRightImageBinding binding = getViewBinding();
        ViewUtils.setLiveTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, data.imageSquare());
        // Started whether or not the icon is shown; the next line's cast needs the layout's
        // drawable to be an AnimatedVectorDrawable.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(data.categoryTitle());
        binding.category.setTextColor(data.categoryColor());
        // A hidden counter cannot be tapped, so onCommentIconClick is raised only for stories with
        // comments enabled.
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
