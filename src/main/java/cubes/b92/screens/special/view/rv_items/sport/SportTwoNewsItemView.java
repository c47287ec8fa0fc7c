/*
 * Renders one sport list row with two news cards, news1 and news2. The constructor attaches the
 * click handlers once; they read mData1 and mData2 at tap time, so they follow whatever bind last
 * stored. bind saves the pair and then fills each card through the private overload.
 */
package cubes.b92.screens.special.view.rv_items.sport;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvSportNewsBigItemBinding;
import cubes.b92.databinding.RvSportSpecialTwoNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTwoNewsItemView extends BaseRvItemView<RvSportSpecialTwoNewsItemBinding, RvListener>
        implements RvItemView<RvSportSpecialTwoNewsItemBinding, RvListener> {

    private NewsListItem mData1;
    private NewsListItem mData2;

    public SportTwoNewsItemView(RvSportSpecialTwoNewsItemBinding binding) {
        super(binding);
        binding.news1.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData1));
        binding.news2.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData2));
        // The comment count text is itself the tap target for comments, so hiding it also removes
        // that tap.
        binding.news1.commentsCount.setOnClickListener(view -> getListener().onCommentIconClick(mData1));
        binding.news2.commentsCount.setOnClickListener(view -> getListener().onCommentIconClick(mData2));
    }

    @Override
    public void bind(NewsListItem data1, NewsListItem data2) {
        mData1 = data1;
        mData2 = data2;
        RvSportSpecialTwoNewsItemBinding binding = getViewBinding();
        bind(binding.news1, mData1);
        bind(binding.news2, mData2);
    }

    private void bind(RvSportNewsBigItemBinding binding, NewsListItem data) {
        binding.category.setText(data.categoryTitle());
        ViewUtils.setLiveSportTitleText(binding.title, data.title(), data.isLive());
        binding.commentsCount.setText(String.valueOf(data.commentsCount()));
        ViewUtils.loadImage(binding.image, data.image());
        // Visibility is reset on every bind, so a recycled card that showed a live item loses the
        // icon when it is rebound to one that is not live.
        binding.liveIcon.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // When comments are disabled, the count and its click handler disappear together.
        binding.commentsCount.setVisibility(data.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
