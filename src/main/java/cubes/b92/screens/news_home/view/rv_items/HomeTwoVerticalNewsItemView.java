/*
 * Binds two NewsListItem cards side by side, where the right card may be absent. The left card's
 * listeners are attached once and read mData1 at click time. The right card's listeners are set or
 * cleared on each bind, and the card is hidden when there is no second story. A private helper
 * fills each card's title, image, comment count, category, live icon and comment visibility.
 */
package cubes.b92.screens.news_home.view.rv_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvNewsTwoItemBinding;
import cubes.b92.databinding.RvNewsTwoItemSectionBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeTwoVerticalNewsItemView extends BaseRvItemView<RvNewsTwoItemSectionBinding, RvListener>
        implements RvItemView<RvNewsTwoItemSectionBinding, RvListener> {

    private NewsListItem mData1;
    private NewsListItem mData2;

    public HomeTwoVerticalNewsItemView(RvNewsTwoItemSectionBinding binding) {
        super(binding);
        // Set once because the left card is always filled, and the handlers read mData1 at click
        // time.
        binding.news1.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData1));
        binding.news1.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData1));
    }

    @Override
    public void bind(NewsListItem data1, NewsListItem data2) {
        mData1 = data1;
        mData2 = data2;
        RvNewsTwoItemSectionBinding b = getViewBinding();
        // The left card is always bound, so data1 must not be null.
        bind(b.news1, mData1);
        if (mData2 != null) {
            bind(b.news2, mData2);
            // Made visible again because a recycled holder may have hidden this card on an earlier
            // bind.
            b.news2.getRoot().setVisibility(View.VISIBLE);
            b.news2.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData2));
            b.news2.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData2));
        }
        else {
            // INVISIBLE rather than GONE keeps the empty card's space in the row.
            b.news2.getRoot().setVisibility(View.INVISIBLE);
            b.news2.commentsCount.setOnClickListener(null);
            // Cleared so the hidden card cannot pass a null story to the listener.
            b.news2.getRoot().setOnClickListener(null);
        }
    }
    /**
     * Fills one card of the pair and is shared by the left and right cards.
     */
    private void bind(RvNewsTwoItemBinding b, NewsListItem data) {
        ViewUtils.setLiveTitleText(b.title, data.title(), data.isLive());
        ViewUtils.loadImage(b.image, data.image());
        b.commentsCount.setText(String.valueOf(data.commentsCount()));
        b.category.setText(data.categoryTitle());
        b.category.setTextColor(data.categoryColor());
        b.liveIcon.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) b.liveIcon.getDrawable()).start();

        // A GONE count takes no clicks, so comments turned off also disable the comment tap for
        // this card.
        b.commentsCount.setVisibility(data.commentsEnabled() ? View.VISIBLE : View.GONE);
    }
}
