/*
 * Runs a full comment round trip against NewsServer. The server is reset, the leave-comment screen
 * is opened for article 1004, and the form is filled with a valid name, comment and terms box
 * before sending. Success is detected by the success toast. The comments screen is then opened
 * with the same params, and the test waits for the sent text to show there.
 */
package cubes.b92.screens.leave_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cubes.b92.R;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** Writing a comment: the send reaches the stand-in server and a later read of the comments shows it. */
@RunWith(RobolectricTestRunner.class)
public class LeaveCommentTest {

    @Test
    public void sentCommentShowsInTheComments() {
        NewsServer.ensureStarted();
        // Resetting after ensureStarted means the later read sees only what this test sends.
        NewsServer.reset();
        AppDriver driver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ScreenNavigator navigator = ((BaseActivity) driver.activity()).getActivityCompositionRoot().getScreenNavigator();
        CommentsParams params = new CommentsParams(Website.B92, 1004, "Naslov", "Autor", "Zdravlje", "Zdravlje", 0,
                "01.01.2025.", "12:00", "Tanjug", "", "", null, "");
        navigator.openLeaveCommentScreen(params, 0);
        // The decor view holds every fragment in the window, so one root serves both the form and
        // the comments screen opened later.
        View root = driver.activity().getWindow().getDecorView();
        driver.runUntil(100, a -> false);

        EditText name = root.findViewById(R.id.name);
        name.setText("Radoslav");
        ((EditText) root.findViewById(R.id.comment)).setText("Šetam svaki dan posle posla.");
        ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        root.findViewById(R.id.leaveComment).performClick();
        assertTrue(driver.runUntil(10_000, a -> "Komentar je uspešno poslat!".equals(ShadowToast.getTextOfLatestToast())));
        // A successful send empties the name field.
        assertEquals("", name.getText().toString());

        // The same params are reused, so the comments are read for the very article the comment
        // was sent to.
        navigator.openComments(params);
        assertTrue(driver.runUntil(10_000, a -> Views.withText(root, "Šetam svaki dan posle posla.") != null));
    }
}
