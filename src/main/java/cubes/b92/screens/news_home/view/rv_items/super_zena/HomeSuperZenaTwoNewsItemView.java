/*
 * Shows two news items side by side in one super zena row and routes a tap on either card, or on
 * its comment count, to the listener along with that card's news. Both cards go through one
 * private bind helper, which fills in the title, category, comment count, image, live icon and
 * comment visibility.
 */
package cubes.b92.screens.news_home.view.rv_items.super_zena;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvHomeSuperzenaTwoNewsItemBinding;
import cubes.b92.databinding.RvHomeSuperzenaTwoNewsSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSuperZenaTwoNewsItemView extends BaseRvItemView<RvHomeSuperzenaTwoNewsSectionItemBinding, RvListener> implements RvItemView<RvHomeSuperzenaTwoNewsSectionItemBinding, RvListener> {

    private NewsListItem mData1;
    private NewsListItem mData2;

    public HomeSuperZenaTwoNewsItemView(RvHomeSuperzenaTwoNewsSectionItemBinding binding) {
        super(binding);

        // These handlers are set once and read mData1 and mData2 at tap time, so they report the
        // news from the latest bind.
        binding.news1.getRoot().setOnClickListener(v-> getListener().onNewsClick(mData1));
        binding.news2.getRoot().setOnClickListener(v-> getListener().onNewsClick(mData2));
        binding.news1.commentsCount.setOnClickListener(v-> getListener().onCommentIconClick(mData1));
        binding.news2.commentsCount.setOnClickListener(v-> getListener().onCommentIconClick(mData2));
    }

    @Override
    public void bind(NewsListItem data1, NewsListItem data2) {
        mData1 = data1;
        mData2 = data2;

        bind(getViewBinding().news1, mData1);
        bind(getViewBinding().news2, mData2);
    }

    private void bind(RvHomeSuperzenaTwoNewsItemBinding binding, NewsListItem data) {
        ViewUtils.setLiveSuperzenaTitleText(binding.title, data.title(), data.isLive());
        binding.category.setText(data.categoryTitle());
        binding.commentsCount.setText(String.valueOf(data.commentsCount()));
        ViewUtils.loadImage(binding.image, data.image());
        // Live state sets the icon's visibility; the next line then starts its animation, which
        // needs the icon's drawable to be an AnimatedVectorDrawable.
        binding.liveIcon.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setVisibility(data.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
