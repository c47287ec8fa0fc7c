package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import net.b92.android.brisbane.testing.LegacyHttpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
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
        comment.setText("   ");
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        assertEquals(screen.getString(R.string.comment_error_comment), message());
        assertTrue(comment.hasFocus());

        email.setText("");
        comment.setText("Bez adrese.");
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        assertTrue(driver.runUntil(10_000, a -> screen.getString(R.string.comment_sent).equals(ShadowToast.getTextOfLatestToast())));
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return text;
    }
}
