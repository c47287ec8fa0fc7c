/*
 * Rebuilds the list as a header row followed by one row per comment and applies a diff against the
 * previous rows.
 */
package cubes.b92.screens.comments.view.rv;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.items.CommentRvItem;
import cubes.b92.screens.comments.view.rv.items.CommentsRvItemTitle;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CommentsRvAdapter extends BaseCommentsRvAdapter {

    public CommentsRvAdapter(CommentsParams commentsParams) {
        super(commentsParams);
    }

    @Override
    public void setData(List<Comment> data) {
        List<CommentsRvItem<CommentListener>> newList = new ArrayList<>();

        // The header is always at position 0, so n comments give n + 1 rows, and an empty list
        // shows only the header.
        newList.add(new CommentsRvItemTitle(mCommentsParams));

        newList.addAll(
                data.stream()
                        .map(CommentRvItem::new)
                        .collect(Collectors.toList())
        );

        // The diff must be computed while mList still holds the old rows, and the updates are
        // dispatched only after mList is replaced.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }
}
