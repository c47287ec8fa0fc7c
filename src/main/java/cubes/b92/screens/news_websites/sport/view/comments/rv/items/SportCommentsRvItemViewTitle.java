/*
 * Header row of the sport comment list. bind fills the article details from CommentsParams, and
 * the constructor wires the leave-comment button and three sort icons to the CommentListener.
 * Exactly one sort icon is tinted selectedColor and the other two unselectedColor. Time is marked
 * selected when the row is created, and only a sort tap changes the marking afterwards. bind never
 * touches the tints.
 */
package cubes.b92.screens.news_websites.sport.view.comments.rv.items;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.RvSportCommentsTitleBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableViewBinding;

public class SportCommentsRvItemViewTitle extends BaseObservableViewBinding<RvSportCommentsTitleBinding, CommentListener> implements CommentsRvItemView<RvSportCommentsTitleBinding, CommentListener> {

    /**
     * Both colours are parsed once for each row instance rather than on every tap.
     */
    private final int unselectedColor = Color.parseColor("#747E89");
    private final int selectedColor = Color.parseColor("#03298C");


    public SportCommentsRvItemViewTitle(RvSportCommentsTitleBinding binding) {
        super(binding);

        // Each lambda calls getListener() when the tap happens, so the listener only needs to be
        // set before the first tap, not before construction.
        binding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());
        binding.sortDislikes.setOnClickListener(v -> sortByDislikesClick(binding));
        binding.sortTime.setOnClickListener(v -> sortByTimeClick(binding));
        binding.sortTime.setColorFilter(selectedColor);
        binding.sortLikes.setOnClickListener(v -> sortByLikesClick(binding));
    }

    @Override
    public void bind(CommentsParams params) {
        RvSportCommentsTitleBinding binding = getViewBinding();
        binding.title.setText(params.newsTitle());
        binding.category.setText(params.newsCategory());
        binding.commentsCount1.setText(String.valueOf(params.commentsCount()));

        binding.dateAndTime.setText(getContext().getResources().getString(R.string.date_and_time, params.newsDate(), params.newsTime()));
        // The source text is written in every case; only the sourceText label follows hasSource.
        binding.source.setText(params.newsSource());
        binding.sourceText.setVisibility(params.hasSource() ? View.VISIBLE : View.GONE);
        binding.authorBeforeName.setVisibility(params.hasAuthor() ? View.VISIBLE : View.GONE);
        binding.author.setText(params.newsAuthor());
        binding.imageAuthor.setVisibility(params.hasAuthorImage() ? View.VISIBLE : View.GONE);
        ViewUtils.loadImage(binding.imageAuthor, params.newsAuthorImage());
    }

    /**
     * Each sort handler first sets all three tints, with the tapped one as selectedColor, and only
     * then notifies the listener. That way the icons already show the new choice when the listener
     * starts reloading.
     */
    private void sortByTimeClick(RvSportCommentsTitleBinding binding) {
        binding.sortTime.setColorFilter(selectedColor);
        binding.sortDislikes.setColorFilter(unselectedColor);
        binding.sortLikes.setColorFilter(unselectedColor);
        getListener().onSortByTimeClick();
    }

    private void sortByLikesClick(RvSportCommentsTitleBinding binding) {
        binding.sortTime.setColorFilter(unselectedColor);
        binding.sortDislikes.setColorFilter(unselectedColor);
        // Only this call passes PorterDuff.Mode.SRC_ATOP explicitly. The other calls use the
        // single-argument overload.
        binding.sortLikes.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        getListener().onSortByLikesClick();
    }

    private void sortByDislikesClick(RvSportCommentsTitleBinding binding) {
        binding.sortTime.setColorFilter(unselectedColor);
        binding.sortDislikes.setColorFilter(selectedColor);
        binding.sortLikes.setColorFilter(unselectedColor);
        getListener().onSortByDislikesClick();
    }
}
