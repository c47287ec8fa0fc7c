/*
 * Shows a Comment in a row whose concrete views come from subclass getters, and turns like,
 * dislike and reply taps into CommentListener calls carrying the bound comment. bind fills the
 * name, text, date and "replied to" line and indents replies. updateCommentStatus refreshes only
 * the vote counts and colours. BaseCommentRvItem.voteStatusChanged uses it for payload-only
 * rebinds.
 */
package cubes.b92.screens.news_websites.common.view.comments;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.common.views.BaseObservableViewBinding;

public abstract class BaseCommentRvItemView<Binding extends ViewBinding> extends BaseObservableViewBinding<Binding, CommentListener> implements CommentsRvItemView<Binding, CommentListener> {

    private final int paddingLeft;
    private Comment mData;

    public BaseCommentRvItemView(Binding viewBinding) {
        super(viewBinding);

        // Converted once at construction. At a display density of 2.0, 30 dp becomes 60 px;
        // fractional pixels are dropped by the int cast.
        paddingLeft = dpToPx(30);
        // These getters run in the constructor before subclass fields are set, so they must read
        // views from the binding passed to super. Each lambda reads mData at tap time, so it
        // passes whichever comment is bound then, or null if no bind has happened yet.
        getLikeLayout().setOnClickListener(v -> getListener().onLikeCommentClick(mData));
        getDislikeLayout().setOnClickListener(v -> getListener().onDislikeCommentClick(mData));
        getReplayButton().setOnClickListener(v -> getListener().onReplyToCommentClick(mData));
    }

    @Override
    public void bind(Comment comment) {
        mData = comment;

        // Rows are recycled, so non-replies must explicitly reset to zero, or a reused reply row
        // would keep its indent. All four sides are written, which also replaces any top, right or
        // bottom padding from the layout with zero.
        getRootView().setPadding(mData.isReply() ? paddingLeft : 0, 0, 0, 0);
        getNameTextView().setText(comment.name());
        getCommentTextView().setText(comment.content());
        getDateTextView().setText(comment.createdAt());

        // The text is built for every comment, including top-level ones, whose line is then hidden
        // below.
        String repliedTo = getContext().getString(R.string.replied_to, comment.repliedTo());
        getParentName().setText(repliedTo);

        // Visibility is set in both branches for the same recycling reason as the padding.
        if (!mData.isReply()) {
            getParentName().setVisibility(View.GONE);
        } else {
            getParentName().setVisibility(View.VISIBLE);
        }

        // Runs last so the vote views reflect the comment just stored in mData.
        updateVotesState();
    }


    @Override
    public void updateCommentStatus(Comment updatedComment) {
        Tools.log("update comment " + updatedComment.status());
        mData = updatedComment;
        updateVotesState();
    }


    private void updateVotesState() {
        getDislikeCount().setText(String.valueOf(mData.dislikes()));
        getLikeCount().setText(String.valueOf(mData.likes()));

        // Icons and count texts use two slightly different inactive colours.
        int inActiveColorDin = Color.parseColor( "#747E89");
        int inActiveColorTxt = Color.parseColor("#77787A");

        // Each listed branch sets both icons and both counts, so a recycled row never keeps the
        // previous comment's highlight. A status with no case here would leave the old colours in
        // place.
        switch (mData.status()) {
            case Disliked:
                getDislikeIcon().setColorFilter(Color.parseColor("#E91D1E"));
                getDislikeCount().setTextColor(Color.parseColor("#E91D1E"));
                getLikeCount().setTextColor(inActiveColorTxt);
                getLikeIcon().setColorFilter(inActiveColorDin);
                break;
            case Liked:
                getLikeIcon().setColorFilter(Color.parseColor("#088060"));
                getLikeCount().setTextColor(Color.parseColor("#088060"));
                getDislikeCount().setTextColor(inActiveColorTxt);
                getDislikeIcon().setColorFilter(inActiveColorDin);
                break;
            case None:
                getLikeCount().setTextColor(inActiveColorTxt);
                getLikeIcon().setColorFilter(inActiveColorDin);
                getDislikeCount().setTextColor(inActiveColorTxt);
                getDislikeIcon().setColorFilter(inActiveColorDin);
                break;
        }

    }

    private int dpToPx(int size) {
        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        final float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics);
        return (int) pixels;
    }


    protected abstract TextView getNameTextView();
    protected abstract TextView getParentName();
    protected abstract TextView getDateTextView();
    protected abstract TextView getCommentTextView();
    protected abstract LinearLayout getLikeLayout();
    protected abstract AppCompatImageView getLikeIcon();
    protected abstract TextView getLikeCount();
    protected abstract LinearLayout getDislikeLayout();
    protected abstract AppCompatImageView getDislikeIcon();
    protected abstract TextView getDislikeCount();
    protected abstract View getReplayButton();
    protected abstract View getLineView();

}
