/*
 * Adapts the shared comment row view to this section's row layout. Each override hands the base
 * class one view from the binding: the reply control, the like and dislike layouts, icons and
 * counts, the parent name, the author name, the comment text, the separator line and the date
 * text. All row behaviour, such as binding text and handling taps, stays in BaseCommentRvItemView.
 * Renaming or removing a view in the layout requires a change here.
 */
package cubes.b92.screens.news_websites.putovanja.view.comments.rv.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cubes.b92.databinding.RvPutovanjaCommentItemBinding;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentRvItemView;

public class PutovanjaCommentItemView extends BaseCommentRvItemView<RvPutovanjaCommentItemBinding> {

    public PutovanjaCommentItemView(RvPutovanjaCommentItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    protected View getReplayButton() {
        // The reply control is the layout's view named replay.
        return getViewBinding().replay;
    }

    @Override
    protected AppCompatImageView getDislikeIcon() {
        return getViewBinding().dislikeIcon;
    }

    @Override
    protected AppCompatImageView getLikeIcon() {
        return getViewBinding().likeIcon;
    }

    @Override
    protected LinearLayout getLikeLayout() {
        return getViewBinding().like;
    }

    @Override
    protected LinearLayout getDislikeLayout() {
        return getViewBinding().dislike;
    }

    @Override
    protected TextView getParentName() {
        return getViewBinding().parentName;
    }

    @Override
    protected TextView getCommentTextView() {
        return getViewBinding().comment;
    }

    @Override
    protected TextView getNameTextView() {
        return getViewBinding().name;
    }

    @Override
    protected View getLineView() {
        return getViewBinding().line;
    }

    @Override
    protected TextView getDateTextView() {
        // The date text is written into the layout's view named time.
        return getViewBinding().time;
    }

    @Override
    protected TextView getDislikeCount() {
        return getViewBinding().dislikeCount;
    }

    @Override
    protected TextView getLikeCount() {
        return getViewBinding().likeCount;
    }

}
