/*
 * Header row of the Super Zena comments list. The constructor wires the leave-comment button and
 * three sort icons to the CommentListener, while bind fills the article title, category, date,
 * source or author, and author image from CommentsParams. The sort icons act as a single choice:
 * each click tints the chosen icon with selectedColor and the other two with unselectedColor
 * before calling the listener. Because bind never touches the tints, the last chosen sort stays
 * highlighted when the row is bound to new params.
 */
package cubes.b92.screens.news_websites.super_zena.view.comments.rv.items;

import android.graphics.Color;
import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.RvSuperzenaCommentsTitleBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableViewBinding;

public class SuperZenaCommentsRvItemViewTitle extends
    BaseObservableViewBinding<RvSuperzenaCommentsTitleBinding,CommentListener> implements
    CommentsRvItemView<RvSuperzenaCommentsTitleBinding,CommentListener> {
  /**
   * Tint for the two sort icons that are not chosen; both colors are parsed once per row instance.
   */
  private final int unselectedColor = Color.parseColor("#747E89");
  private final int selectedColor   = Color.parseColor("#6650D7");
  public SuperZenaCommentsRvItemViewTitle(RvSuperzenaCommentsTitleBinding viewBinding) {
    super(viewBinding);
    // getListener() is evaluated at tap time, so the listener only has to be registered before the
    // first click.
    viewBinding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());
    viewBinding.sortDislikes.setOnClickListener(v -> sortByDislikesClick(viewBinding));
    // Only the time icon is tinted here; the other two keep the layout's tint until a sort click
    // sets them.
    viewBinding.sortTime.setColorFilter(selectedColor);
    viewBinding.sortTime.setOnClickListener(v -> sortByTimeClick(viewBinding));
    viewBinding.sortLikes.setOnClickListener(v -> sortByLikesClick(viewBinding));
  }

  @Override
  public void bind(CommentsParams commentsParams) {
    RvSuperzenaCommentsTitleBinding binding = getViewBinding();
    binding.title.setText(commentsParams.newsTitle());
    binding.category.setText(commentsParams.newsCategory());

    binding.dateTime.setText(getContext().getResources().getString(R.string.date_and_time, commentsParams.newsDate(), commentsParams.newsTime()));
    // The same source and author choice as the leave-comment form: both, either one, or nothing
    // set when both are missing.
    if (commentsParams.hasAuthor() && commentsParams.hasSource()) {
      binding.sourceAndAuthor.setText(getContext().getResources().getString(R.string.source_and_author, commentsParams.newsSource(), commentsParams.newsAuthor()));
    } else if (commentsParams.hasSource()) {
      binding.sourceAndAuthor.setText(getContext().getResources().getString(R.string.source, commentsParams.newsSource()));
    } else if (commentsParams.hasAuthor()) {
      binding.sourceAndAuthor.setText(getContext().getResources().getString(R.string.author, commentsParams.newsAuthor()));
    }

    binding.imageAuthor.setVisibility(commentsParams.hasAuthorImage() ? View.VISIBLE : View.GONE);
    ViewUtils.loadImage(binding.imageAuthor, commentsParams.newsAuthorImage());
  }

  /**
   * Each sort handler sets all three tints so exactly one icon is selected, then notifies the
   * listener; tapping the icon that is already selected still calls the listener again.
   */
  private void sortByTimeClick(RvSuperzenaCommentsTitleBinding viewBinding) {
    viewBinding.sortTime.setColorFilter(selectedColor);
    viewBinding.sortDislikes.setColorFilter(unselectedColor);
    viewBinding.sortLikes.setColorFilter(unselectedColor);
    getListener().onSortByTimeClick();
  }
  private void sortByLikesClick(RvSuperzenaCommentsTitleBinding viewBinding) {
    viewBinding.sortTime.setColorFilter(unselectedColor);
    viewBinding.sortDislikes.setColorFilter(unselectedColor);
    viewBinding.sortLikes.setColorFilter(selectedColor);
    getListener().onSortByLikesClick();
  }

  private void sortByDislikesClick(RvSuperzenaCommentsTitleBinding viewBinding) {
    viewBinding.sortTime.setColorFilter(unselectedColor);
    viewBinding.sortDislikes.setColorFilter(selectedColor);
    viewBinding.sortLikes.setColorFilter(unselectedColor);
    getListener().onSortByDislikesClick();
  }
}
