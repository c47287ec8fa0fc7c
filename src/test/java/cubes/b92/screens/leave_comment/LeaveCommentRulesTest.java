/*
 * Checks the leave-comment form's rules without a server. setUp opens the screen through the
 * navigator with fixed CommentsParams, runs the looper and picks the LeaveCommentFragment out of
 * the manager. Views are then looked up inside that fragment's own view. send() fills the three
 * inputs, clicks send and returns the newest toast, so each validation is judged by the message it
 * shows. The terms test clicks every ClickableSpan directly and reads each started intent from the
 * shadow activity.
 */
package cubes.b92.screens.leave_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cubes.b92.R;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.webview.WebViewActivity;
import cubes.b92.testing.AppDriver;

/** The leave-comment form's checks, its length cap and counter, its terms links and a failed send. */
@RunWith(RobolectricTestRunner.class)
public class LeaveCommentRulesTest {
    private AppDriver mDriver;
    private MainActivity mActivity;
    private LeaveCommentFragment mFragment;

    @Before
    public void setUp() {
        mDriver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        mActivity = (MainActivity) mDriver.activity();
        CommentsParams params = new CommentsParams(Website.B92, 1001, "Naslov", "Autor", "Vesti", "Politika", 0,
                "01.01.2025.", "12:00", "Tanjug", "", "", null, "");
        mActivity.getActivityCompositionRoot().getScreenNavigator().openLeaveCommentScreen(params, 0);
        // A fixed 100 ms of looper time lets the fragment attach; if no LeaveCommentFragment is
        // found, orElseThrow fails the setup at once.
        mDriver.runUntil(100, a -> false);
        mFragment = (LeaveCommentFragment) mActivity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LeaveCommentFragment).findFirst().orElseThrow();
    }

    private <T extends View> T view(int id) {
        return mFragment.requireView().findViewById(id);
    }

    private String send(String name, String comment, boolean terms) {
        // Toasts are reset first, so the text returned below can only come from this send.
        ShadowToast.reset();
        ((EditText) view(R.id.name)).setText(name);
        ((EditText) view(R.id.comment)).setText(comment);
        ((CheckBox) view(R.id.checkbox)).setChecked(terms);
        view(R.id.leaveComment).performClick();
        mDriver.runUntil(100, a -> false);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachCheckStopsTheSendWithItsMessage() {
        // Each call differs from a passing form in one field only. "A" has 1 character against a
        // minimum of 2, and "Dobr" has 4 against a minimum of 5. In the third call the name and
        // the 5-character comment both pass, so only the unchecked terms box stops the send.
        assertEquals("Ime mora da ima minimalno 2 karaktera.", send("A", "Dobar tekst", true));
        assertEquals("Tekst komentara mora da ima minimalno 5 karaktera.", send("Ana", "Dobr", true));
        assertEquals("Morate prihvatiti politiku prvatnosti i uslove korišćenja da biste poslali komentar.",
                send("Ana", "Dobar", false));
        // Rejected sends leave the button enabled, so the user can correct the form and try again.
        assertTrue(view(R.id.leaveComment).isEnabled());
    }

    @Test
    public void commentTextIsCappedAt1500WithItsCounter() {
        EditText comment = view(R.id.comment);
        // 1600 characters are set, but the field keeps only 1500, and the counter shows that count
        // against the same maximum.
        comment.setText("x".repeat(1600));

        assertEquals(1500, comment.getText().length());
        assertEquals("1500/1500", ((TextView) view(R.id.charactersCounter)).getText().toString());
    }

    @Test
    public void failedSendWithoutMessageShowsTheGenericText() {
        ShadowToast.reset();
        // The failure callback is called directly with a null message, to reach the fallback text.
        mFragment.onSendCommentFailed(null);

        assertEquals("Došlo je do greške prilikom slanja komentara, pokušajte ponovo.", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.leaveComment).isEnabled());
    }

    @Test
    public void privacyAndTermsSpansOpenTheWebPageScreen() {
        TextView terms = view(R.id.terms);
        Spanned text = (Spanned) terms.getText();
        Map<String, String> opened = new TreeMap<>();
        // For each span, the click must start WebViewActivity with an https url extra. The span's
        // own text is then mapped to the title extra that its intent carries.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(terms);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent started by its own click.
            Intent started = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.getStringExtra("url").startsWith("https://"));
            opened.put(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString(), started.getStringExtra("title"));
        }

        // Map equality compares entries regardless of map type, so the terms text must hold
        // exactly these two spans with these titles.
        assertEquals(Map.of("politiku privatnosti", "Politika privatnosti", "pravila korišćenja", "Pravila korišćenja"), opened);
    }
}
