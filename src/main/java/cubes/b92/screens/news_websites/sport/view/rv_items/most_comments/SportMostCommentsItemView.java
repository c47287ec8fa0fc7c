/*
 * View holder for a most-commented sport row: bind keeps the article and shows its title and
 * comment count, and the row and the count report that article as a news click or a comment-icon
 * click.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.most_comments;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportNewsMostCommentsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportMostCommentsItemView
    extends BaseRvItemView<RvSportNewsMostCommentsItemBinding, RvListener>
    implements RvItemView<RvSportNewsMostCommentsItemBinding, RvListener>
{


    public SportMostCommentsItemView(@NonNull RvSportNewsMostCommentsItemBinding binding) {
        super(binding);
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
        // The count has its own click listener, so a tap on it is taken by the count and opens
        // comments rather than the article.
        binding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
    }

    private NewsListItem mData;

    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvSportNewsMostCommentsItemBinding binding = getViewBinding();
        // String.valueOf is needed because an int passed straight to setText is read as a string
        // resource id.
        binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
        ViewUtils.setLiveSportTitleText(binding.title, mData.title(), mData.isLive());
    }
}
