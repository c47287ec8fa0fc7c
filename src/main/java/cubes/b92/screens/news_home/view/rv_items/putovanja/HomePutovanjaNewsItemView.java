/*
 * Renders a regular putovanja card: category, live-aware title, comment count, image and live
 * badge. There is no description. The constructor sets a card click and a comments click, and both
 * read mData when tapped, so they report the item bind stored last. Binding sets every view each
 * time, so nothing from a previously bound item carries over.
 */
package cubes.b92.screens.news_home.view.rv_items.putovanja;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvHomePutovanjaNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomePutovanjaNewsItemView extends BaseRvItemView<RvHomePutovanjaNewsItemBinding, RvListener> implements RvItemView<RvHomePutovanjaNewsItemBinding, RvListener> {

    private NewsListItem mData;

    public HomePutovanjaNewsItemView(RvHomePutovanjaNewsItemBinding view){
        super(view);
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData) );
        getViewBinding().commentsLayout.setOnClickListener(v -> getListener().onCommentIconClick(mData) );
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvHomePutovanjaNewsItemBinding binding = getViewBinding();
        binding.category.setText(mData.categoryTitle());
        ViewUtils.setLivePutovanjaTitleText(binding.title, mData.title(), mData.isLive());
        // String.valueOf is used so that setText shows the number rather than taking an int as a
        // resource id.
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.loadImage(binding.image, mData.image());
        // The animation starts even for hidden badges. The cast requires an AnimatedVectorDrawable
        // in the layout, or bind throws.
        binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        // Disabled comments remove the area and with it the comments click target.
        binding.commentsLayout.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }

}
