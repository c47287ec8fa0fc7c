/*
 * Header row of the comments list. It shows the news metadata and a leave-comment button, plus
 * three sort buttons: time, likes and dislikes. A tap on a sort button tints that button with the
 * selected color and the other two grey, then tells the listener, so only one sort button is
 * highlighted after any tap. The tint state lives only in the views, and bind does not touch it.
 */
package cubes.b92.screens.news_websites.putovanja.view.comments.rv.items;

import android.graphics.Color;

import cubes.b92.databinding.RvPutovanjaCommentTitleBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.common.views.BaseObservableViewBinding;

public class PutovanjaCommentsTitleItemView extends BaseObservableViewBinding<RvPutovanjaCommentTitleBinding, CommentListener> implements CommentsRvItemView<RvPutovanjaCommentTitleBinding, CommentListener> {

    /**
     * Grey tint for the two sort buttons that are not chosen; the selected one gets the orange
     * tint below.
     */
    private final int unselectedColor = Color.parseColor("#747E89");

    private final int selectedColor = Color.parseColor("#fbb040");

    public PutovanjaCommentsTitleItemView(RvPutovanjaCommentTitleBinding viewBinding) {
        super(viewBinding);

        // The listener is looked up at tap time, so it must be registered before the user taps.
        viewBinding.leaveComment.setOnClickListener(view -> getListener().onLeaveCommentClick());

        viewBinding.sortDislikes.setOnClickListener(view -> sortByDislikesClick(viewBinding));
        viewBinding.sortTime.setOnClickListener(view -> sortByTimeClick(viewBinding));
        // Time starts highlighted; likes and dislikes keep their layout tint until a sort button
        // is tapped.
        viewBinding.sortTime.setColorFilter(selectedColor);
        viewBinding.sortLikes.setOnClickListener(view -> sortByLikesClick(viewBinding));
    }

    @Override
    public void bind(CommentsParams commentsParams) {
        RvPutovanjaCommentTitleBinding binding = getViewBinding();
        binding.category.setText(commentsParams.newsCategory());
        binding.newsTitle.setText(commentsParams.newsTitle());
        binding.date.setText(commentsParams.newsDate());
        binding.time.setText(commentsParams.newsTime());
    }

    private void sortByTimeClick(RvPutovanjaCommentTitleBinding binding) {
        // The icons are recolored before the listener is notified, so the highlight changes even
        // if the listener does nothing.
        binding.sortTime.setColorFilter(selectedColor);
        binding.sortDislikes.setColorFilter(unselectedColor);
        binding.sortLikes.setColorFilter(unselectedColor);
        getListener().onSortByTimeClick();
    }

    private void sortByLikesClick(RvPutovanjaCommentTitleBinding binding) {
        binding.sortTime.setColorFilter(unselectedColor);
        binding.sortDislikes.setColorFilter(unselectedColor);
        binding.sortLikes.setColorFilter(selectedColor);
        getListener().onSortByLikesClick();
    }

    private void sortByDislikesClick(RvPutovanjaCommentTitleBinding binding) {
        binding.sortTime.setColorFilter(unselectedColor);
        binding.sortDislikes.setColorFilter(selectedColor);
        binding.sortLikes.setColorFilter(unselectedColor);
        getListener().onSortByDislikesClick();
    }
}
