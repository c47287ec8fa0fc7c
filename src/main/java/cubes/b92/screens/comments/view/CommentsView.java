/*
 * Contract for the comments screen view: the screen pushes loading, error and comment-list states
 * into it and receives user actions through Listener.
 */
package cubes.b92.screens.comments.view;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface CommentsView extends ObservableViewMvc<CommentsView.Listener> {

    int getToolbarColor();

    void showData(List<Comment> data);

    void showLoadingState();

    void showErrorState();

    void updateComments(List<Comment> data);

    /**
     * Adds back and refresh actions to the per-comment events.
     */
    interface Listener extends CommentListener {
        void onBackClick();

        void onRefreshClick();
    }
}
