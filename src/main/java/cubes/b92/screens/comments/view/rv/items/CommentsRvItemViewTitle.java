/*
 * Shows the news header above the comments, together with the leave-comment and sort controls.
 * bind fills in the title, author, category, date and source from CommentsParams. Each sort click
 * highlights its own icon, grays the other two and then notifies the listener, so only one sort
 * icon is highlighted at a time.
 */
package cubes.b92.screens.comments.view.rv.items;

import android.graphics.Color;
import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.RvCommentsTitleBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableViewBinding;

public class CommentsRvItemViewTitle extends BaseObservableViewBinding<RvCommentsTitleBinding, CommentListener> implements CommentsRvItemView<RvCommentsTitleBinding, CommentListener> {

    private final int unselectedColor = Color.parseColor("#747E89");
    private final int selectedColor = Color.parseColor("#2E2873");

    public CommentsRvItemViewTitle(RvCommentsTitleBinding binding) {
        super(binding);

        binding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());

        binding.sortLikes.setOnClickListener(v-> {sortByLikesClick(binding);});
        binding.sortDislikes.setOnClickListener(v-> {sortByDislikesClick(binding);});

        // Time is highlighted at construction as the starting sort, and bind never touches the
        // sort icons, so a rebind keeps whichever icon was last clicked.
        binding.sortTime.setColorFilter(selectedColor);
        binding.sortTime.setOnClickListener(v-> {sortByTimeClick(binding);});
    }

    @Override
    public void bind(CommentsParams commentsParams) {
        RvCommentsTitleBinding binding = getViewBinding();
        binding.title.setText(commentsParams.newsTitle());
        binding.author.setText(commentsParams.newsAuthor());
        // The image view is hidden when there is no author image, but loadImage is still called
        // with whatever value params carry.
        binding.imageAuthor.setVisibility(commentsParams.hasAuthorImage() ? View.VISIBLE : View.GONE);
        ViewUtils.loadImage(binding.imageAuthor, commentsParams.newsAuthorImage());
        binding.category.setText(commentsParams.newsSubcategory());
        // The date line comes from the date_and_time string resource, filled with the news date
        // and time.
        binding.date.setText(getContext().getResources().getString(R.string.date_and_time, commentsParams.newsDate(), commentsParams.newsTime()));
        binding.source.setText(commentsParams.newsSource());
        binding.soruceLayout.setVisibility(commentsParams.hasSource() ? View.VISIBLE : View.GONE);

        // The label before the author name shows only when params report an author.
        binding.authorBeforeName.setVisibility(commentsParams.hasAuthor() ? View.VISIBLE : View.GONE);
    }

    private void sortByTimeClick(RvCommentsTitleBinding binding) {
        binding.sortTime.setColorFilter(selectedColor);
        binding.sortDislikes.setColorFilter(unselectedColor);
        binding.sortLikes.setColorFilter(unselectedColor);
        getListener().onSortByTimeClick();
    }

    private void sortByLikesClick(RvCommentsTitleBinding binding) {
        binding.sortTime.setColorFilter(unselectedColor);
        binding.sortDislikes.setColorFilter(unselectedColor);
        binding.sortLikes.setColorFilter(selectedColor);
        getListener().onSortByLikesClick();
    }

    private void sortByDislikesClick(RvCommentsTitleBinding binding) {
        binding.sortTime.setColorFilter(unselectedColor);
        binding.sortDislikes.setColorFilter(selectedColor);
        binding.sortLikes.setColorFilter(unselectedColor);
        getListener().onSortByDislikesClick();
    }
}
