/*
 * Renders one comment row. bind fills in the name, text, time and reply indentation, and
 * updateVotesState paints the like and dislike counts and icons for the comment's vote status.
 * Button clicks report the currently held comment to the listener, and updateCommentStatus
 * refreshes only the vote part without rebinding the rest.
 */
package cubes.b92.screens.comments.view.rv.items;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import cubes.b92.R;
import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.RvCommentsItemBinding;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.common.views.BaseObservableViewBinding;

public class CommentRvItemView extends BaseObservableViewBinding<RvCommentsItemBinding, CommentListener> implements CommentsRvItemView<RvCommentsItemBinding, CommentListener> {

    /**
     * Reply indent in pixels: at a density of 2.0, 30dp gives 60px, and the int cast truncates any
     * fraction.
     */
    private final int paddingLeft = dpToPx(30);
    private Comment mData;

    public CommentRvItemView(RvCommentsItemBinding binding) {
        super(binding);

        // These lambdas read mData when clicked, so a recycled row reports the comment it was most
        // recently bound to.
        binding.like.setOnClickListener(v -> getListener().onLikeCommentClick(mData));
        binding.dislike.setOnClickListener(v -> getListener().onDislikeCommentClick(mData));
        binding.replay.setOnClickListener(v -> this.getListener().onReplyToCommentClick(mData));
    }

    @Override
    public void bind(Comment data) {
        mData = data;
        RvCommentsItemBinding binding = getViewBinding();
        // Padding is reset to 0 for non-replies because a recycled view may still carry a reply's
        // indent.
        binding.getRoot().setPadding(mData.isReply() ? paddingLeft : 0, 0, 0, 0);
        binding.name.setText(mData.name());
        binding.comment.setText(mData.content());
        binding.time.setText(mData.createdAt());
        // The replied-to text is always set but is shown only for replies.
        binding.parentName.setText(getContext().getString(R.string.replied_to, mData.repliedTo()));
        binding.parentName.setVisibility(mData.isReply() ? View.VISIBLE : View.GONE);

        updateVotesState();
    }

    /**
     * Swaps in the updated comment and repaints the counts and colors, leaving the name, text and
     * indent as they are.
     */
    @Override
    public void updateCommentStatus(Comment comment) {
        Tools.log("update comment " + comment.status());
        mData = comment;
        updateVotesState();
    }

    private void updateVotesState() {
        RvCommentsItemBinding binding = getViewBinding();
        binding.likeCount.setText(String.valueOf(mData.likes()));
        binding.dislikeCount.setText(String.valueOf(mData.dislikes()));

        int inActiveColor = Color.parseColor("#EDF1F2");
        int unselectedColor =  Color.parseColor("#77787A");
        // Each case sets all four count and icon colors, so no highlight from an earlier status
        // remains when a row is updated or recycled.
        switch (mData.status()) {

            case None:
                binding.likeCount.setTextColor(unselectedColor);
                binding.likeIcon.setColorFilter(inActiveColor);
                binding.dislikeCount.setTextColor(unselectedColor);
                binding.dislikeIcon.setColorFilter(inActiveColor);
                break;
            case Liked:
                binding.likeIcon.setColorFilter(Color.parseColor("#088060"));
                binding.likeCount.setTextColor(Color.parseColor("#088060"));
                binding.dislikeCount.setTextColor(unselectedColor);
                binding.dislikeIcon.setColorFilter(inActiveColor);
                break;
            case Disliked:
                binding.dislikeIcon.setColorFilter(Color.parseColor("#E91D1E"));
                binding.dislikeCount.setTextColor(Color.parseColor("#E91D1E"));
                binding.likeCount.setTextColor(unselectedColor);
                binding.likeIcon.setColorFilter(inActiveColor);
                break;
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
