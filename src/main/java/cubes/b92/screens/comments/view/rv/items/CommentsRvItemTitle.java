/*
 * Header row of the comments list, binding the news details from CommentsParams into the title
 * layout.
 */
package cubes.b92.screens.comments.view.rv.items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItem;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;

public class CommentsRvItemTitle implements CommentsRvItem<CommentListener> {

    private final CommentsParams mCommentsParams;

    public CommentsRvItemTitle(CommentsParams params) {
        mCommentsParams = params;
    }

    @Override
    public void bind(CommentsRvItemView<? extends ViewBinding, CommentListener> view) {
        view.bind(mCommentsParams);
    }

    @Override
    public boolean sameItem(CommentsRvItem<CommentListener> other) {
        // A list holds only one header, so any two header items count as the same entry.
        return (other instanceof CommentsRvItemTitle);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_comments_title;
    }

    @Override
    public boolean sameContent(CommentsRvItem<CommentListener> other) {
        // Always true, so the comparison never reports the header's content as changed.
        return true;
    }
}
