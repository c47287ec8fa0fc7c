/*
 * Binds one NewsListItem into a compact home list row using the regular image rather than the
 * square one. It sets the category text and colour, the title with its live marker, the comment
 * count and the live icon. Click listeners are attached once and read the story stored by the last
 * bind.
 */
package cubes.b92.screens.news_home.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvHomeNewsListItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeNewsListItemView extends BaseRvItemView<RvHomeNewsListItemBinding, RvListener>
        implements RvItemView<RvHomeNewsListItemBinding, RvListener> {

    private NewsListItem mData;

    public HomeNewsListItemView(RvHomeNewsListItemBinding binding) {
        super(binding);
        // Both listeners read mData when clicked, not when attached, so they follow each rebind of
        // a recycled view.
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        // Assigned before binding so that clicks report the story now shown.
        mData = data;
        RvHomeNewsListItemBinding b = getViewBinding();
        b.category.setText(mData.categoryTitle());
        b.category.setTextColor(mData.categoryColor());
        ViewUtils.setLiveTitleText(b.title, data.title(), data.isLive());
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.loadImage(b.image, mData.image());
        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) b.liveIcon.getDrawable()).start();

        // When comments are disabled the count becomes GONE, which also removes its tap target.
        b.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
