/*
 * Drives the comments screen. It loads comments through CommentsManager, keeps the latest list and
 * pushes it to CommentsView, flattened and ordered by the chosen sort. View clicks become manager
 * calls (refresh, like, dislike) or navigation, and manager results come back through listener
 * callbacks. A vote result is merged into the stored list and the view is redrawn under the
 * current sort. bindView must run before start, and stop undoes the registrations made in start.
 */
package cubes.b92.screens.comments;

import cubes.b92.common.tools.Tools;
import cubes.b92.domain.comments.CommentsManager;
import cubes.b92.domain.comments.GetCommentsUseCase;
import cubes.b92.domain.comments.votes.Vote;
import cubes.b92.domain.comments.votes.VoteCommentUseCase;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.view.CommentsView;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CommentsController implements GetCommentsUseCase.Listener, VoteCommentUseCase.Listener, CommentsView.Listener, CommentsManager.Listener {

    /**
     * Time keeps the order the manager delivered; Likes and Dislikes sort top-level comments from
     * highest to lowest count.
     */
    private enum Sort {Likes, Dislikes, Time}

    private final CommentsParams mCommentsParams;
    private final ScreenNavigator mScreenNavigator;
    private final CommentsManager mCommentsManager;
    private CommentsView mView;
    private Sort mSort = Sort.Time;
    /**
     * Starts empty so that a failed first load shows the error state; the whole list is replaced
     * after each successful load or vote.
     */
    private List<Comment> mComments = new ArrayList<>();

    public CommentsController(CommentsParams commentsParams, ScreenNavigator screenNavigator, CommentsManager commentsManager) {
        mCommentsParams = commentsParams;
        mScreenNavigator = screenNavigator;
        mCommentsManager = commentsManager;
    }

    public void bindView(CommentsView view) {
        mView = view;
    }

    public void start() {
        // Listeners are registered before the fetch so that its result reaches this controller.
        mView.registerListener(this);
        mCommentsManager.registerListener(this);
        mCommentsManager.start();

        mView.showLoadingState();
        mCommentsManager.getCommentsAndNotify();
    }

    public void stop() {
        mView.unregisterListener(this);
        mCommentsManager.unregisterListener(this);
        mCommentsManager.stop();
    }

    @Override
    public void onLoadCommentsSuccess(List<Comment> comments) {
        mComments = comments;
        showData();
    }

    /**
     * Expands one level of replies under each parent: A with replies [a1, a2], followed by B,
     * gives [A, a1, a2, B]. Replies of replies are not added.
     */
    private ArrayList<Comment> flatComments(List<Comment> comments) {
        ArrayList<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            list.add(c);
            list.addAll(c.replies());
        }

        return list;
    }

    @Override
    public void onLoadCommentsFailed() {
        // When comments are already held, a failed refresh keeps showing them instead of the error
        // state.
        if (mComments.isEmpty()) {
            mView.showErrorState();
        } else {
            showData();
        }
    }

    private void showData() {
        switch (mSort) {
            case Likes -> {
                List<Comment> sorted = sortByLikesComments();
                mView.showData(flatComments(sorted));
            }
            case Dislikes -> {
                List<Comment> sorted = sortByDislikesComments();
                mView.showData(flatComments(sorted));
            }
            default -> {
                mView.showData(flatComments(mComments));
            }
        }
    }

    @Override
    public void onVoteCommentSuccess(Comment newComment) {
        mComments = replaceComment(mComments, newComment);

        switch (mSort) {
            case Likes -> {
                List<Comment> sorted = sortByLikesComments();
                mView.updateComments(flatComments(sorted));
            }
            case Dislikes -> {
                List<Comment> sorted = sortByDislikesComments();
                mView.updateComments(flatComments(sorted));
            }
            default -> {
                mView.updateComments(flatComments(mComments));
            }
        }
    }

    // Swaps in the updated comment, whether it is top-level or a reply
    private List<Comment> replaceComment(List<Comment> comments, Comment newComment) {
        // Matches by id among top-level comments and their direct replies. A parent holding the
        // matching reply is rebuilt through copy with the new reply list, and every other entry is
        // returned as is.
        return comments
                .stream()
                .map(comment -> {
                    if (comment.id() == newComment.id()) {
                        return newComment;
                    } else if (comment.replies().stream().anyMatch(r -> r.id() == newComment.id())) {
                        List<Comment> replies = comment.replies().stream().map(r -> {
                            if (r.id() == newComment.id()) {
                                return newComment;
                            } else {
                                return r;
                            }
                        }).collect(Collectors.toList());

                        return comment.copy(replies);
                    } else {
                        return comment;
                    }
                })
                .collect(Collectors.toList());
    }

    @Override
    public void onVoteCommentFailed(Comment comment) {
        Tools.log("Vote comment failed");
    }

    @Override
    public void onBackClick() {
        mScreenNavigator.onBackClick();
    }

    @Override
    public void onRefreshClick() {
        mCommentsManager.getCommentsAndNotify();
    }

    @Override
    public void onLikeCommentClick(Comment comment) {
        mCommentsManager.voteCommentAndNotify(comment, Vote.Like);
    }

    @Override
    public void onDislikeCommentClick(Comment comment) {
        mCommentsManager.voteCommentAndNotify(comment, Vote.Dislike);
    }

    @Override
    public void onReplyToCommentClick(Comment comment) {
        mScreenNavigator.openLeaveCommentScreen(mCommentsParams, comment.id());
    }

    @Override
    public void onLeaveCommentClick() {
        // 0 stands in place of the parent comment id that onReplyToCommentClick passes.
        mScreenNavigator.openLeaveCommentScreen(mCommentsParams, 0);
    }

    @Override
    public void onSortByDislikesClick() {
        mSort = Sort.Dislikes;
        List<Comment> sorted = sortByDislikesComments();
        mView.updateComments(flatComments(sorted));
    }

    @Override
    public void onSortByLikesClick() {
        mSort = Sort.Likes;
        List<Comment> sorted = sortByLikesComments();
        mView.updateComments(flatComments(sorted));
    }

    @Override
    public void onSortByTimeClick() {
        mSort = Sort.Time;
        mView.updateComments(flatComments(mComments));
    }

    /**
     * Sorts a copy, so mComments keeps its delivered order for Time. Comparing c2 to c1 gives
     * descending likes, and the stable sort keeps ties in delivered order: likes [3, 7, 3] become
     * [7, 3, 3] with the two 3s unswapped. Only top-level comments move; flatComments keeps
     * replies under their parent.
     */
    private List<Comment> sortByLikesComments() {
        List<Comment> list = new ArrayList<>(mComments);
        Collections.sort(list, (c1, c2) -> Integer.compare(c2.likes(), c1.likes()));

        return list;
    }

    /**
     * Mirrors the likes sort, using dislike counts.
     */
    private List<Comment> sortByDislikesComments() {
        List<Comment> list = new ArrayList<>(mComments);
        Collections.sort(list, (c1, c2) -> Integer.compare(c2.dislikes(), c1.dislikes()));

        return list;
    }
}
