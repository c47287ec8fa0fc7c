/*
 * Renders the lead card of the putovanja home block: category, live-aware title, description,
 * comment count, image and live badge. The constructor sets two click handlers that read mData
 * when tapped. A card tap goes to onNewsClick and a tap on the comments area goes to
 * onCommentIconClick. Both follow whichever item bind stored last.
 */
package cubes.b92.screens.news_home.view.rv_items.putovanja;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvHomePutovanjaFirstNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomePutovanjaFirstNewsItemView extends BaseRvItemView<RvHomePutovanjaFirstNewsItemBinding, RvListener> implements RvItemView<RvHomePutovanjaFirstNewsItemBinding, RvListener> {

    private NewsListItem mData;

    public HomePutovanjaFirstNewsItemView(RvHomePutovanjaFirstNewsItemBinding view){
        super(view);
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData) );
        getViewBinding().commentsLayout.setOnClickListener(v -> getListener().onCommentIconClick(mData) );
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvHomePutovanjaFirstNewsItemBinding binding = getViewBinding();
        binding.category.setText(mData.categoryTitle());
        ViewUtils.setLivePutovanjaTitleText(binding.title, mData.title(), mData.isLive());
        binding.description.setText(mData.description());
        // String.valueOf turns the number into text, so setText shows the count instead of
        // treating an int as a string resource id.
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.loadImage(binding.image, mData.image());
        // The badge animation is started on every bind, even when the badge is GONE. The cast
        // requires the layout's drawable to be an AnimatedVectorDrawable, or bind throws
        // ClassCastException.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // When comments are disabled, the whole comments area is removed, which hides both the
        // count and its click target.
        binding.commentsLayout.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
