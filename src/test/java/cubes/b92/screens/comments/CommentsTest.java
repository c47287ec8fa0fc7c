/*
 * Opens the comments of article 1001 through the screen navigator from MainActivity and works the
 * row named Ivana with real clicks. A like raises the count from 7 to 8; a second like and a
 * dislike then leave both counts as they were. The reply button adds a LeaveCommentFragment whose
 * arguments carry comment id 4. row() climbs from a text view up to its list row, so the row's own
 * buttons and counts are used.
 */
package cubes.b92.screens.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cubes.b92.R;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.leave_comment.LeaveCommentFragment;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The comments screen over the stand-in server: the list, a like that counts once, and a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void commentsShowAndTakeALikeAndAReply() {
        NewsServer.ensureStarted();
        NewsServer.reset();
        AppDriver driver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CommentsParams params = new CommentsParams(Website.B92, 1001, "Naslov", "Autor", "Vesti", "Politika", 5,
                "01.01.2025.", "12:00", "Tanjug", "", "", null, "");
        ((BaseActivity) driver.activity()).getActivityCompositionRoot().getScreenNavigator().openComments(params);
        View root = driver.activity().getWindow().getDecorView();
        // Waits up to 10 seconds for a view showing the name.
        assertTrue(driver.runUntil(10_000, a -> Views.withText(root, "Ivana") != null));

        View ivana = row(Views.withText(root, "Ivana"));
        TextView likes = ivana.findViewById(R.id.likeCount);
        assertEquals("7", likes.getText().toString());
        ivana.findViewById(R.id.like).performClick();
        assertTrue(driver.runUntil(5_000, a -> likes.getText().toString().equals("8")));
        ivana.findViewById(R.id.like).performClick();
        ivana.findViewById(R.id.dislike).performClick();
        // Lets 500 ms of looper time pass with no exit condition, so any vote that was sent would
        // have time to change the counts.
        driver.runUntil(500, a -> false);
        assertEquals("8", likes.getText().toString());
        assertEquals("1", ((TextView) ivana.findViewById(R.id.dislikeCount)).getText().toString());

        ivana.findViewById(R.id.replay).performClick();
        // A short run lets the fragment transaction commit before the fragment list is read.
        driver.runUntil(100, a -> false);
        List<Fragment> fragments = ((FragmentActivity) driver.activity()).getSupportFragmentManager().getFragments();
        // The newest fragment is the last one in the list.
        Fragment reply = fragments.get(fragments.size() - 1);
        assertTrue(reply instanceof LeaveCommentFragment);
        // comment_id is the id of the comment being replied to, here 4 for the Ivana row.
        assertEquals(4, reply.requireArguments().getInt("comment_id"));
    }

    /** The comment row: the RecyclerView's child that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
