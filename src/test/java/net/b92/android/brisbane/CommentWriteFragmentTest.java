/*
 * Exercises the comment form of ViewNewsActivity against the local news stub server. The first
 * test submits three times. The first two submits must each be rejected, and message() reads and
 * closes each rejection dialog so the form can be used again. The third submit has an empty email
 * and must end in the sent toast. The second test destroys the screen while a submit is in flight.
 * It waits for the CommentSubmitter thread to end before it idles the main looper, so the late
 * answer is handled with no live screen.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import net.b92.android.brisbane.testing.LegacyHttpTestRunner;
import net.b92.android.brisbane.testing.Run;
import net.b92.android.brisbane.workers.CommentSubmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The comment form's field checks: a name and a comment are needed, the email is not checked. */
@RunWith(LegacyHttpTestRunner.class)
public class CommentWriteFragmentTest {

    @Test
    public void nameAndCommentAreNeededEmailIsNot() {
        NewsServer.ensureStarted();
        NewsServer.reset();
        // The disclaimer flag is stored first, so a submit goes straight to the field checks.
        // commit writes it synchronously, before the screen reads it on start.
        RuntimeEnvironment.getApplication().getSharedPreferences("comments", 0).edit().putBoolean("disclaimer", true).commit();
        AppDriver driver = new AppDriver(ViewNewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewNewsActivity.class).putExtra("id", 1001));
        ViewNewsActivity screen = (ViewNewsActivity) driver.activity();
        EditText name = screen.findViewById(R.id.txtEditName);
        EditText email = screen.findViewById(R.id.txtEditEmail);
        EditText comment = screen.findViewById(R.id.txtEditComment);

        comment.setText("Tekst bez imena.");
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        assertEquals(screen.getString(R.string.comment_error_name), message());

        name.setText("Jelena");
        // A comment of only spaces must count as empty and give the comment error, not the name
        // error, because the name is now set. Focus must also move to the comment field.
        comment.setText("   ");
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        assertEquals(screen.getString(R.string.comment_error_comment), message());
        assertTrue(comment.hasFocus());

        email.setText("");
        comment.setText("Bez adrese.");
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        // The post goes to the stub server on another thread, so runUntil keeps driving the looper
        // for up to ten seconds until the latest toast shows the sent text.
        assertTrue(driver.runUntil(10_000, a -> screen.getString(R.string.comment_sent).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The reader leaves the article before the server answers: the answer finds no screen and is dropped. */
    @Test
    public void anAnswerAfterTheScreenIsClosedIsDropped() {
        NewsServer.ensureStarted();
        RuntimeEnvironment.getApplication().getSharedPreferences("comments", 0).edit().putBoolean("disclaimer", true).commit();
        ActivityController<ViewNewsActivity> controller = Robolectric.buildActivity(ViewNewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewNewsActivity.class).putExtra("id", 1001)).setup();
        ViewNewsActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.txtEditName)).setText("Jelena");
        ((EditText) screen.findViewById(R.id.txtEditComment)).setText("Odlazim pre odgovora.");
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        // The screen is torn down right after the click, while the request is still outstanding.
        controller.pause().stop().destroy();

        // The answer is in the main looper's queue once the submitter's thread has ended.
        assertTrue(Run.until(10_000, () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof CommentSubmitter)));
        // Idling runs whatever the finished thread posted. The test passes only if that callback
        // handles the destroyed screen without throwing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isDestroyed());
    }

    /**
     * Returns the message of the most recent alert dialog and dismisses it, so the form below is
     * usable for the next submit.
     */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return text;
    }
}
