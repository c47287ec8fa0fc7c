/*
 * Shows one entry of a most-commented Biz list. bind sets the title with its live marker and the
 * comments count. The isLastItem flag swaps a separator line for a bottom line on the final entry.
 * Tap listeners set in the constructor read mData at tap time, so they report whichever item was
 * bound last.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import android.view.View;

import cubes.b92.databinding.RvBizMostCommentsNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizMostCommentsNewsItemView extends BaseRvItemView<RvBizMostCommentsNewsItemBinding, RvListener> implements RvItemView<RvBizMostCommentsNewsItemBinding, RvListener> {

    private NewsListItem mData;

    public BizMostCommentsNewsItemView(RvBizMostCommentsNewsItemBinding viewBinding) {
        super(viewBinding);

        viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    @Override
    public void bind(NewsListItem item, boolean isLastItem) {
        mData = item;

        RvBizMostCommentsNewsItemBinding viewBinding = getViewBinding();
        viewBinding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.setLiveTitleText(viewBinding.title, mData.title(), mData.isLive());

        // Exactly one of the two lines is visible: isLastItem true shows only bottomLine, false
        // shows only separatorLine.
        viewBinding.separatorLine.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        viewBinding.bottomLine.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
    }

}
