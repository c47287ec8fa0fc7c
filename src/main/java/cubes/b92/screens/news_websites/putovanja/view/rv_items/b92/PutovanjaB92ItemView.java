/*
 * Fills one B92 travel row the same way as the plain news row, but it loads the full image rather
 * than the square one. The comments click is set on the whole comments layout, not just the count.
 * The listeners read mData at tap time, so they report the item from the latest bind.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.b92;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvPutovanjaB92ItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaB92ItemView extends BaseRvItemView<RvPutovanjaB92ItemBinding, RvListener> implements RvItemView<RvPutovanjaB92ItemBinding, RvListener> {

    /**
     * Item currently shown; replaced on each bind so the click listeners follow the row's current
     * data.
     */
    private NewsListItem mData;

    public PutovanjaB92ItemView(RvPutovanjaB92ItemBinding binding) {
        super(binding);
        // Because this listener sits on commentsLayout, hiding that layout for items with comments
        // disabled also removes the comment tap target.
        binding.commentsLayout.setOnClickListener(v -> getListener().onCommentIconClick(mData));
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvPutovanjaB92ItemBinding b = getViewBinding();

        b.category.setText(mData.categoryTitle());
        ViewUtils.setLivePutovanjaTitleText(b.title, mData.title(), mData.isLive());
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));

        // Uses image() instead of imageSquare(), so this row shows the wide picture.
        ViewUtils.loadImage(b.image, mData.image());

        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        // Requires the liveIcon drawable to be an AnimatedVectorDrawable, or the cast throws; it
        // is started whether or not the icon is visible.
        AnimatedVectorDrawable icon = (AnimatedVectorDrawable) b.liveIcon.getDrawable();
        icon.start();
        b.commentsLayout.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
