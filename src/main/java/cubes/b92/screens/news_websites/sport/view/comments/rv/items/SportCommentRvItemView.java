/*
 * Gives the shared comment row logic in BaseCommentRvItemView the views of the sport comment row
 * binding. Each override returns one view from the binding and does nothing else, so a change to
 * the row layout only needs the matching getter updated. Note the pairings that differ from their
 * getter names: getReplayButton returns the view bound as replay, getDateTextView returns time,
 * and getLikeLayout and getDislikeLayout return the like and dislike containers.
 */
package cubes.b92.screens.news_websites.sport.view.comments.rv.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cubes.b92.databinding.RvSportCommentItemBinding;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentRvItemView;

public class SportCommentRvItemView extends BaseCommentRvItemView<RvSportCommentItemBinding> {

    public SportCommentRvItemView(RvSportCommentItemBinding binding) {
        super(binding);
    }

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
    protected LinearLayout getLikeLayout() {
        return getViewBinding().like;
    }

    @Override
    protected LinearLayout getDislikeLayout() {
        return getViewBinding().dislike;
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
    protected TextView getParentName() {
        return getViewBinding().parentName;
    }

}
