/*
 * A row view that items bind into; every method defaults to doing nothing, so each view overrides
 * only the data it shows.
 */
package cubes.b92.screens.comments.view.rv;

import androidx.viewbinding.ViewBinding;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.views.ObservableViewBinding;

public interface CommentsRvItemView<Binding extends ViewBinding, Listener> extends ObservableViewBinding<Binding, Listener> {

    default void bind(Comment comment) {

    }

    default void bind(CommentsParams commentsParams) {

    }

    default void updateCommentStatus(Comment comment) {

    }
}
