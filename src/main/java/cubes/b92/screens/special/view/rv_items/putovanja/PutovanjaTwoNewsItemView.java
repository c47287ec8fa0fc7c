/*
 * Renders one list row that shows two news items side by side, each in its own nested binding,
 * news1 and news2. The constructor wires the click handlers once, and they read mData1 and mData2
 * when a tap happens, so they report whichever pair the most recent bind stored. bind saves the
 * pair first and then fills each half through the private overload, which sets the title,
 * category, comment count, image, live icon and comments area.
 */
package cubes.b92.screens.special.view.rv_items.putovanja;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvPutovanjaFirstItemBinding;
import cubes.b92.databinding.RvPutovanjaSpecialTwoNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaTwoNewsItemView extends BaseRvItemView<RvPutovanjaSpecialTwoNewsItemBinding, RvListener>
        implements RvItemView<RvPutovanjaSpecialTwoNewsItemBinding, RvListener> {

    /**
     * The pair this recycled row currently shows; both stay null until the first bind and are
     * replaced on every rebind.
     */
    private NewsListItem mData1;
    private NewsListItem mData2;

    public PutovanjaTwoNewsItemView(RvPutovanjaSpecialTwoNewsItemBinding binding) {
        super(binding);
        // The lambdas read the fields at tap time rather than capturing values, so a recycled view
        // always reports the news it is showing now.
        binding.news1.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData1));
        binding.news2.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData2));
        binding.news1.commentsLayout.setOnClickListener(view -> getListener().onCommentIconClick(mData1));
        binding.news2.commentsLayout.setOnClickListener(view -> getListener().onCommentIconClick(mData2));
    }

    @Override
    public void bind(NewsListItem data1, NewsListItem data2) {
        mData1 = data1;
        mData2 = data2;
        RvPutovanjaSpecialTwoNewsItemBinding binding = getViewBinding();
        bind(binding.news1, mData1);
        bind(binding.news2, mData2);
    }

    private void bind(RvPutovanjaFirstItemBinding binding, NewsListItem data) {
        ViewUtils.setLivePutovanjaTitleText(binding.title, data.title(), data.isLive());
        // The description is always hidden in this two-column layout, whatever the data holds.
        binding.description.setVisibility(View.GONE);
        binding.commentsCount.setText(String.valueOf(data.commentsCount()));
        binding.category.setText(data.categoryTitle());
        ViewUtils.loadImage(binding.image, data.image());
        binding.liveIcon.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // Hiding the whole comments layout also removes the comment tap target set up in the
        // constructor.
        binding.commentsLayout.setVisibility(data.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
