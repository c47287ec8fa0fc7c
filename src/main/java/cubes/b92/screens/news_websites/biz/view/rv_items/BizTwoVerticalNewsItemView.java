/*
 * Shows two Biz news items side by side in one row. The private bind helper renders each item into
 * its own nested RvBizVerticalNewsBinding. The public bind stores each item and fills its half.
 * The click listeners on each half are attached once in the constructor and read mData1 or mData2
 * at tap time.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvBizTwoVerticalNewsItemBinding;
import cubes.b92.databinding.RvBizVerticalNewsBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizTwoVerticalNewsItemView extends BaseRvItemView<RvBizTwoVerticalNewsItemBinding, RvListener> implements RvItemView<RvBizTwoVerticalNewsItemBinding, RvListener> {

    private NewsListItem mData1;
    private NewsListItem mData2;

    public BizTwoVerticalNewsItemView(RvBizTwoVerticalNewsItemBinding viewBinding) {
        super(viewBinding);

        viewBinding.news1.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData1));
        viewBinding.news2.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData2));

        viewBinding.news1.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData1));
        viewBinding.news2.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData2));

    }

    @Override
    public void bind(NewsListItem item1, NewsListItem item2) {
        // Each field is set before its half is filled, so taps on that half report the item now
        // shown.
        mData1 = item1;
        RvBizTwoVerticalNewsItemBinding viewBinding = getViewBinding();
        bind(viewBinding.news1, mData1);

        mData2 = item2;
        bind(viewBinding.news2, mData2);
    }

    /**
     * Fills one half with the title and live marker, wide image, category and comments count. The
     * item must be non-null, since its accessors are called directly.
     */
    private void bind(RvBizVerticalNewsBinding binding, NewsListItem item) {
        ViewUtils.setLiveTitleText(binding.title, item.title(), item.isLive());
        ViewUtils.loadImage(binding.image, item.image());
        binding.commentsCount.setText(String.valueOf(item.commentsCount()));
        binding.category.setText(item.categoryTitle());

        // The nested liveIcon drawable must be an AnimatedVectorDrawable or the cast throws.
        binding.liveIcon.setVisibility(item.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();

        binding.commentsCount.setVisibility(item.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
