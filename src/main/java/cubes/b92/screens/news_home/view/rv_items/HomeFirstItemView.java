/*
 * Binds one NewsListItem into the large home news row: a title with its live marker, a square
 * image, the category text and colour, a comment count, and a live icon that is shown only for
 * live stories.
 */
package cubes.b92.screens.news_home.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvHomeNewsFirstItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeFirstItemView extends BaseRvItemView<RvHomeNewsFirstItemBinding, RvListener>
        implements RvItemView<RvHomeNewsFirstItemBinding, RvListener> {
    private NewsListItem mData;

    public HomeFirstItemView(RvHomeNewsFirstItemBinding binding) {
        super(binding);
        // Listeners are set once, when the holder is created, and read mData at click time, so a
        // recycled view always reports the story it was bound to last.
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        // Stored first so that the click handlers report the story that is being bound now.
        this.mData = data;
        RvHomeNewsFirstItemBinding binding = getViewBinding();
        ViewUtils.setLiveTitleText(binding.title, mData.title(), mData.isLive());
        ViewUtils.loadImage(binding.image, mData.imageSquare());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        binding.category.setText(mData.categoryTitle());
        binding.category.setTextColor(mData.categoryColor());
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();

        // A GONE view takes no clicks, so turning comments off also removes the comment-icon tap.
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
