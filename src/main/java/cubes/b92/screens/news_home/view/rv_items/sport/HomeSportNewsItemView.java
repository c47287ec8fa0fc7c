/*
 * Fills a regular sport news row from one NewsListItem, like the first sport row but without a
 * description: title with live marking, category, comment count, image and live icon. bind keeps
 * the item in mData, and the click listeners fixed in the constructor read it at tap time, so a
 * reused view reports its current item.
 */
package cubes.b92.screens.news_home.view.rv_items.sport;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvHomeSportNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSportNewsItemView extends BaseRvItemView<RvHomeSportNewsItemBinding, RvListener> implements
        RvItemView<RvHomeSportNewsItemBinding, RvListener> {

    private NewsListItem mData;

    public HomeSportNewsItemView(@NonNull RvHomeSportNewsItemBinding binding) {
        super(binding);

        // Reads mData when clicked; before the first bind it passes null.
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));

        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;

        RvHomeSportNewsItemBinding binding = getViewBinding();
        ViewUtils.setLiveSportTitleText(binding.title, mData.title(), mData.isLive());


        binding.category.setText(mData.categoryTitle());
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));

        ViewUtils.loadImage(binding.image, mData.image());

        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // GONE takes the count out of the layout, which also stops its comment click.
        binding.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);

    }
}
