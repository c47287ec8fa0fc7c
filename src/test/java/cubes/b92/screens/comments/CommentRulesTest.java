/*
 * Runs CommentsController with the real comments and vote use cases over a local HTTP server and a
 * SharedPreferences file, using a RecordingView that keeps the last list shown. open() builds the
 * whole chain for news 1001, starts the controller and blocks until the first list arrives. It
 * then hands the controller to the view so a test can trigger sorts and votes. Assertions read
 * names in display order against the tree in COMMENTS. Setting mServer.body between calls decides
 * what the next request gets back.
 */
package cubes.b92.screens.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.local.SharedPrefs;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.NewsApi;
import cubes.b92.domain.comments.CommentsManager;
import cubes.b92.domain.comments.GetCommentsUseCase;
import cubes.b92.domain.comments.votes.CommentVoteStatus;
import cubes.b92.domain.comments.votes.VoteCommentUseCase;
import cubes.b92.domain.comments.votes.VotedCommentsObservable;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.view.CommentsView;
import cubes.b92.testing.LoopbackServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Comments as CommentsController shows them: replies flattened under their parents, the sorts, and a vote counted once. */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {
    // A(12/3) -> B(5/0) -> C(2/4); D(7/9) -> E(1/0); F(0/1)
    private static final String COMMENTS = "{\"status\":1,\"message\":\"\",\"data\":{\"comments\":["
            + c(1, "A", 0, 12, 3, c(2, "B", 1, 5, 0, c(3, "C", 2, 2, 4))) + ","
            + c(4, "D", 0, 7, 9, c(5, "E", 4, 1, 0)) + ","
            + c(6, "F", 0, 0, 1) + "]}}";

    /**
     * Builds one comment's JSON with its replies nested in children; with no children String.join
     * gives an empty array. parent is the id of the comment replied to, or 0 for a top-level
     * comment.
     */
    private static String c(int id, String name, int parent, int plus, int minus, String... children) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"content\":\"text\",\"news\":1001,\"parent_comment\":" + parent
                + ",\"positive_votes\":" + plus + ",\"negative_votes\":" + minus + ",\"created_at\":\"12:00\",\"children\":["
                + String.join(",", children) + "]}";
    }

    private LoopbackServer mServer;
    private RemoteDataSource mRemote;
    private LocalDataSource mLocal;

    @Before
    public void setUp() throws Exception {
        // No screen here: frames stay still, so animations left from other tests can't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        mServer = new LoopbackServer();
        mServer.body = COMMENTS;
        // Answers come back on the main looper, as on a device.
        Handler main = new Handler(Looper.getMainLooper());
        NewsApi api = new Retrofit.Builder().baseUrl(mServer.baseUrl()).callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(NewsApi.class);
        mRemote = new RemoteDataSource(api);
        Context context = RuntimeEnvironment.getApplication();
        // A preferences file of its own holds the stored votes, which a later open() reads back.
        mLocal = new LocalDataSource(new SharedPrefs(context.getSharedPreferences("comment_rules", Context.MODE_PRIVATE)));
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private RecordingView open() {
        // Comments of news 1001, the id that every comment in COMMENTS names.
        GetCommentsUseCase get = new GetCommentsUseCase(1001, mRemote, mLocal);
        CommentsManager manager = new CommentsManager(get, new VoteCommentUseCase(mRemote, mLocal), new VotedCommentsObservable(mLocal));
        CommentsController controller = new CommentsController(null, null, manager);
        RecordingView view = new RecordingView();
        controller.bindView(view);
        controller.start();
        // Blocks until showData has delivered the first list; the answer arrives through the
        // main-looper executor set in setUp.
        LoopbackServer.await(() -> view.shown != null);
        // Set after the first list so tests reach the controller through the returned view.
        view.controller = controller;
        return view;
    }

    @Test
    public void repliesAreFlattenedUnderTheirTopLevelComment() {
        RecordingView view = open();

        // Depth-first order: each top-level comment is followed by all of its replies, nested or
        // not, in server order.
        assertEquals("A B C D E F", view.names());
        // Index 2 is C, a reply to B; after flattening it names its parent and has no replies of
        // its own.
        Comment c = view.shown.get(2);
        assertTrue(c.isReply());
        assertEquals("B", c.repliedTo());
        assertTrue(c.replies().isEmpty());
    }

    @Test
    public void sortsOrderTopLevelCommentsAndKeepTheirReplies() {
        RecordingView view = open();

        // By likes, the top-level order is A 12, D 7, F 0, which matches server order.
        view.controller.onSortByLikesClick();
        assertEquals("A B C D E F", view.names());
        // By dislikes, D 9 comes before A 3 and F 1, and E, B and C move with their parents.
        view.controller.onSortByDislikesClick();
        assertEquals("D E A B C F", view.names());
        // Sorting by time brings back server order.
        view.controller.onSortByTimeClick();
        assertEquals("A B C D E F", view.names());
    }

    @Test
    public void aVoteIsPostedOnceAndRemembered() {
        RecordingView view = open();
        // Index 3 is D, with id 4, 7 likes and 9 dislikes.
        Comment d = view.shown.get(3);

        // The vote endpoint's answer: status 1 and no data.
        mServer.body = "{\"status\":1,\"message\":\"\"}";
        view.controller.onDislikeCommentClick(d);
        LoopbackServer.await(() -> view.shown.get(3).isVoted());
        // The dislike goes out for id 4 with vote=minus, and the count rises from 9 to 10.
        assertEquals("/api/commentvote?id=4&vote=minus", mServer.lastPath);
        assertEquals(10, view.shown.get(3).dislikes());
        assertEquals(CommentVoteStatus.Disliked, view.shown.get(3).status());

        // Cleared so that any further request would show up here.
        mServer.lastPath = null;
        view.controller.onLikeCommentClick(view.shown.get(3));
        // Once a comment is voted, neither a like nor another dislike sends a request.
        view.controller.onDislikeCommentClick(view.shown.get(3));
        LoopbackServer.await(() -> true);
        assertEquals(null, mServer.lastPath);

        // A later read of the comments keeps the stored vote.
        mServer.body = COMMENTS;
        // The server still answers 9 dislikes; the stored vote adds one and restores the Disliked
        // state.
        Comment reread = open().shown.get(3);
        assertEquals(CommentVoteStatus.Disliked, reread.status());
        assertEquals(10, reread.dislikes());
    }

    /**
     * Keeps the last list from showData or updateComments in shown; the other view calls do
     * nothing, and getRootView returns null.
     */
    private static class RecordingView extends BaseObservable<CommentsView.Listener> implements CommentsView {
        List<Comment> shown;
        CommentsController controller;

        String names() {
            // Joins the shown names with single spaces, e.g. "A B C D E F".
            return shown.stream().map(Comment::name).collect(Collectors.joining(" "));
        }

        @Override public int getToolbarColor() { return 0; }
        @Override public void showData(List<Comment> data) { shown = data; }
        @Override public void showLoadingState() { }
        @Override public void showErrorState() { }
        @Override public void updateComments(List<Comment> data) { shown = data; }
        @Override public View getRootView() { return null; }
    }
}
