/*
 * Specializes the shared comments screen for this section. It swaps in its own list adapter, which
 * puts a title row above the comments, and it reports a white toolbar color.
 */
package cubes.b92.screens.news_websites.putovanja.view.comments;

import android.graphics.Color;
import android.view.LayoutInflater;

import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.CommentsViewImpl;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;
import cubes.b92.screens.news_websites.putovanja.view.comments.rv.PutovanjaCommentsRvAdapter;

public class PutovanjaCommentsView extends CommentsViewImpl {

    public PutovanjaCommentsView(LayoutInflater inflater, CommentsParams commentsParams) {
        super(inflater, commentsParams);
    }

    @Override
    protected BaseCommentsRvAdapter getAdapter(CommentsParams commentsParams) {
        return new PutovanjaCommentsRvAdapter(commentsParams);
    }

    @Override
    public int getToolbarColor() {
        return Color.WHITE;
    }
}
