/*
 * News row with the image on the left, filled by bind from one NewsListItem and a flag for the
 * date. The click listeners, set once in the constructor, read mData at tap time, so after the
 * holder is reused they report the story bound last.
 */
package cubes.b92.screens.common.rv.common_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvNewsListItemLeftImageBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class NewsLeftImageItemView extends BaseRvItemView<RvNewsListItemLeftImageBinding, RvListener> implements RvItemView<RvNewsListItemLeftImageBinding, RvListener> {

    private NewsListItem mData;

    public NewsLeftImageItemView(RvNewsListItemLeftImageBinding viewBinding) {
        super(viewBinding);
        viewBinding.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(view -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem data, boolean isCreatedAtVisible) {
        mData = data;
        RvNewsListItemLeftImageBinding b = getViewBinding();
        b.category.setText(mData.categoryTitle());
        b.category.setTextColor(mData.categoryColor());
        ViewUtils.setLiveTitleText(b.title, mData.title(), mData.isLive());
        b.commentsCount.setText(String.valueOf(mData.commentsCount()));
        b.createdAt.setText(mData.createdAt());
        ViewUtils.loadImage(b.image, mData.imageSquare());
        // The date text is always set but shown only when the item asked for it.
        b.createdAt.setVisibility(isCreatedAtVisible ? View.VISIBLE : View.GONE);
        // The animation is started even when the icon is hidden. The cast requires the layout's
        // icon drawable to be an AnimatedVectorDrawable; otherwise binding throws
        // ClassCastException.
        b.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) b.liveIcon.getDrawable()).start();
        // Hiding the counter also removes its tap target for comments.
        b.commentsCount.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
