/*
 * Maps the views of the Super Zena comment row binding onto the hooks the base comment row view
 * asks for. These cover the name, date, comment and parent name texts, the like and dislike icons,
 * counts and layouts, the replay button and the line view. Each getter returns a view straight
 * from the binding, so renaming a view id in the layout means updating the matching getter here.
 */
package cubes.b92.screens.news_websites.super_zena.view.comments.rv.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cubes.b92.databinding.RvSuperzenaCommentsItemBinding;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentRvItemView;

public class SuperZenaCommentRvItemView extends BaseCommentRvItemView<RvSuperzenaCommentsItemBinding> {
    public SuperZenaCommentRvItemView(RvSuperzenaCommentsItemBinding rvSuperzenaCommentsItemBinding) {
        super(rvSuperzenaCommentsItemBinding);
    }

    /**
     * The binding field is named replay, matching the layout's view id.
     */
    @Override
    protected View getReplayButton() {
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
    protected TextView getCommentTextView() {
        return getViewBinding().comment;
    }

    @Override
    protected TextView getNameTextView() {
        return getViewBinding().name;
    }

    @Override
    protected TextView getDateTextView() {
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

    @Override
    protected View getLineView() {
        return getViewBinding().line;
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
    protected LinearLayout getLikeLayout() {
        return getViewBinding().like;
    }
}
