/*
 * Sport variant of the comments screen. It reuses CommentsViewImpl and supplies two pieces: a
 * SportCommentsRvAdapter built from the same CommentsParams, and the sport toolbar colour.
 */
package cubes.b92.screens.news_websites.sport.view.comments;

import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import cubes.b92.R;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.CommentsViewImpl;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;
import cubes.b92.screens.news_websites.sport.view.comments.rv.SportCommentsRvAdapter;

public class SportCommentsView extends CommentsViewImpl {

    public SportCommentsView(LayoutInflater layoutInflater, CommentsParams params) {
        super(layoutInflater, params);
    }

    @Override
    protected BaseCommentsRvAdapter getAdapter(CommentsParams params) {
        return new SportCommentsRvAdapter(params);
    }

    @Override
    public int getToolbarColor() {
        return ContextCompat.getColor(getContext(), R.color.blue_sport);
    }
}
