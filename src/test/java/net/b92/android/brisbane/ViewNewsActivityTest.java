/*
 * Tests ViewNewsActivity opened for article 1001 against the stub server, which is reset before
 * each test. Pages are read from the HTML that each WebView was last given through
 * loadDataWithBaseURL, and the page's JavaScript calls are replayed by calling the object
 * registered under the name "Brisbane" directly. The pager shows the comments at index 1 and the
 * comment form at index 2. open waits for the title, and nextComments waits for a comments load
 * newer than the one passed in that holds a comment element, which skips the please-wait page
 * loaded in between.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import net.b92.android.brisbane.testing.LegacyHttpTestRunner;
import net.b92.android.brisbane.testing.OldScreens;
import net.b92.android.brisbane.testing.Run;
import net.b92.android.brisbane.utils.WebAppInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The older article screen against the stand-in: the article, its links, comments, votes and the comment form. */
@RunWith(LegacyHttpTestRunner.class)
public class ViewNewsActivityTest {

    private static final String TITLE = "Skupština usvojila izmene zakona o javnim nabavkama";

    /**
     * The application context is used both for preferences and for reading the activities the
     * screen starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDriver driver;
    private ViewNewsActivity screen;

    @Before
    public void startServer() {
        NewsServer.ensureStarted();
        // Resetting before each test keeps comments and votes sent in one test from showing up in
        // another.
        NewsServer.reset();
    }

    private void open(int id) {
        driver = new AppDriver(ViewNewsActivity.class, new Intent(app, ViewNewsActivity.class).putExtra("id", id));
        screen = (ViewNewsActivity) driver.activity();
        // The screen counts as open once the title view holds the article's title, within 15
        // seconds.
        assertTrue(driver.runUntil(15_000, a -> text(R.id.web_news_title).equals(TITLE)));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String html(int webView) {
        ShadowWebView.LoadDataWithBaseURL load = shadowOf((WebView) screen.findViewById(webView)).getLastLoadDataWithBaseURL();
        // With nothing loaded yet this returns an empty string, so a contains check simply fails.
        return load == null ? "" : load.data;
    }

    /** Waits for a comments page (not the please-wait one) loaded after the one shown before. */
    private String nextComments(ShadowWebView.LoadDataWithBaseURL before) {
        // Loads are compared by identity: every load makes a new record, so even the same HTML
        // loaded again counts as new, and passing null accepts the first load.
        assertTrue(driver.runUntil(10_000, a -> {
            ShadowWebView.LoadDataWithBaseURL now = lastComments();
            return now != before && now != null && now.data.contains("id=\"comment-");
        }));
        return html(R.id.webNewsComments);
    }

    private ShadowWebView.LoadDataWithBaseURL lastComments() {
        return shadowOf((WebView) screen.findViewById(R.id.webNewsComments)).getLastLoadDataWithBaseURL();
    }

    private static boolean firstIs(String comments, int id) {
        // Finds the first comment element in document order and compares its number with the
        // expected id.
        Matcher first = Pattern.compile("id=\"comment-(\\d+)\"").matcher(comments);
        return first.find() && first.group(1).equals(String.valueOf(id));
    }

    @Test
    public void articleShowsHeaderLeadBodyDateSourceAndCommentCountAndSharesItsLink() {
        // Set before opening, because the article view's default font size is checked against this
        // 22.
        app.getSharedPreferences("defTextSize", 0).edit().putInt("defTextSize", 22).commit();
        open(1001);

        assertEquals("■ POLITIKA", text(R.id.web_news_category));
        // For example "05.03.2024. | 14:30 | Izvor: Tanjug": date, time and the source.
        assertTrue(text(R.id.web_news_date_time), text(R.id.web_news_date_time).matches("\\d\\d\\.\\d\\d\\.\\d{4}\\. \\| \\d\\d:\\d\\d \\| Izvor: Tanjug"));
        assertEquals("5", text(R.id.txtComments));
        assertTrue(html(R.id.webNewsPreview_lead).contains("Poslanici su posle dvodnevne rasprave usvojili izmene"));
        assertTrue(html(R.id.webNewsPreview).contains("Primena izmena počinje prvog dana narednog meseca."));
        assertEquals(22, ((WebView) screen.findViewById(R.id.webNewsPreview)).getSettings().getDefaultFontSize());

        screen.findViewById(R.id.btnShare).performClick();
        // The share button's chooser is recorded on the application's shadow.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the title, a space and the article's web link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(TITLE
                + " https://www.newsportal.example/b92/vesti/index.php?nav_category=1&nav_id=1001"));
    }

    @Test
    public void pageCallsThroughBrisbaneOpenArticleBrowserImageVideoAndShare() throws Exception {
        open(1001);
        Object brisbane = shadowOf((WebView) screen.findViewById(R.id.webNewsPreview)).getJavascriptInterface("Brisbane");
        // Finds every call of the form Brisbane.name(arguments) in the article body's HTML, in
        // page order; the arguments may not contain a closing parenthesis.
        Matcher call = Pattern.compile("Brisbane\\.(\\w+)\\(([^)]*)\\)").matcher(html(R.id.webNewsPreview));
        StringBuilder opened = new StringBuilder();
        while (call.find()) {
            // An empty argument list gives no arguments; otherwise they are split at commas with
            // optional spaces.
            String[] args = call.group(2).isEmpty() ? new String[0] : call.group(2).split(",\\s*");
            Object[] values = new Object[args.length];
            Class<?>[] types = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                // A quoted argument becomes a String with the quotes dropped and &amp; turned back
                // into &, as the HTML holds it escaped; anything else is parsed as an int, so
                // 'a&amp;b' becomes a&b and 7 becomes the int 7.
                boolean string = args[i].startsWith("'");
                values[i] = string ? args[i].substring(1, args[i].length() - 1).replace("&amp;", "&") : Integer.valueOf(args[i]);
                types[i] = string ? String.class : int.class;
            }
            // The method is chosen by name and these argument types, so a call whose types match
            // no method fails the test with an exception.
            WebAppInterface.class.getMethod(call.group(1), types).invoke(brisbane, values);
            // Each call must start an activity within 5 seconds; taking it off the queue on the
            // next line leaves the following call's check with only its own start.
            assertTrue(Run.until(5_000, () -> shadowOf(app).peekNextStartedActivity() != null));
            Intent intent = shadowOf(app).getNextStartedActivity();
            opened.append(call.group(1)).append(" -> ").append(describe(intent)).append('\n');
        }
        assertEquals("loadImage -> ImageViewActivity url=https://api.newsportal.example/images/news/1001.png description=Foto: Tanjug\n"
                + "loadVideoPlayer -> android.intent.action.VIEW video/mp4 https://api.newsportal.example/videos/701.mp4\n"
                + "loadInternDocument -> ViewNewsActivity id=1002\n"
                + "loadExternalDocument -> android.intent.action.VIEW null https://www.newsportal.example/b92/vesti\n"
                + "loadShare -> android.intent.action.CHOOSER null null\n", opened.toString());
    }

    private static String describe(Intent intent) {
        // Implicit intents have no component and are shown as action, type and data, each printing
        // null when absent.
        if (intent.getComponent() == null) return intent.getAction() + " " + intent.getType() + " " + intent.getData();
        // Keeps only the class name after the last dot.
        String screen = intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
        // The image screen is described by its url and description extras, any other screen by its
        // id extra, with -1 when there is none.
        return screen.equals("ImageViewActivity")
                ? screen + " url=" + intent.getStringExtra("url") + " description=" + intent.getStringExtra("description")
                : screen + " id=" + intent.getIntExtra("id", -1);
    }

    @Test
    public void commentsComeInThreeOrdersAndAPullReloadsThem() {
        open(1001);
        // The comments button moves the pager to the comments page and starts their load.
        screen.findViewById(R.id.btnComments).performClick();
        String comments = nextComments(null);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(comments.contains("Konačno nešto brže, videćemo u praksi."));
        assertTrue(firstIs(comments, 5)); // newest first

        screen.findViewById(R.id.btnCmtOrderPos).performClick();
        assertTrue(firstIs(nextComments(lastComments()), 1)); // 12 votes up

        screen.findViewById(R.id.btnCmtOrderNeg).performClick();
        assertTrue(firstIs(nextComments(lastComments()), 3)); // 4 votes down

        // A pull to refresh keeps the negative order, so comment 3 is still first.
        OldScreens.pull((SwipeRefreshLayout) screen.findViewById(R.id.swipe_container_comments));
        assertTrue(firstIs(nextComments(lastComments()), 3));
    }

    @Test
    public void aVoteGoesToTheVoterAndThePageThanks() {
        open(1001);
        screen.findViewById(R.id.btnComments).performClick();
        String comments = nextComments(null);
        // The vote link also hides the comment behind the page's thanks.
        assertTrue(comments.contains("onclick=\"Brisbane.voteForComment(1,'up'); hideComment(1);"));
        // The page's hideComment replaces the voted comment's content with a gray thank-you.
        assertTrue(comments.contains("function hideComment(commentId){document.getElementById('comment-' + commentId).innerHTML="
                + "'<span style=\"color: gray;\">Hvala na glasu!</span>';}"));

        // Calls the vote as the page's link would, without going through the WebView.
        WebAppInterface brisbane = (WebAppInterface) shadowOf((WebView) screen.findViewById(R.id.webNewsComments)).getJavascriptInterface("Brisbane");
        brisbane.voteForComment(1, "up");
        long end = System.currentTimeMillis() + 10_000;
        // The up count of comment 1 must reach 13, one more than its 12; the chronological list is
        // reloaded until it does, for at most 10 seconds.
        while (!comments.contains("voteForComment(1,'up'); hideComment(1);return false;\">&#9650; 13<")) {
            assertTrue(System.currentTimeMillis() < end);
            screen.findViewById(R.id.btnCmtOrderHrono).performClick();
            comments = nextComments(lastComments());
        }
    }

    @Test
    public void aWrittenCommentAsksTheDisclaimerOnceToastsAndShowsOnTheComments() {
        // Clearing the comments preferences makes sure the disclaimer has not been accepted yet.
        app.getSharedPreferences("comments", 0).edit().clear().commit();
        open(1001);
        screen.findViewById(R.id.btnComments).performClick();
        nextComments(null);
        screen.findViewById(R.id.btnCommentsEdit).performClick();
        // The edit button moves the pager to the comment form, index 2.
        assertTrue(driver.runUntil(5_000, a -> ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem() == 2));

        ((EditText) screen.findViewById(R.id.txtEditName)).setText("Jelena");
        ((EditText) screen.findViewById(R.id.txtEditEmail)).setText("jelena@example.com");
        ((EditText) screen.findViewById(R.id.txtEditComment)).setText("Dobro objašnjeno, hvala.");
        // Taken before sending, so the wait below needs a comments load that comes after the send.
        ShadowWebView.LoadDataWithBaseURL before = lastComments();
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(disclaimer);
        assertEquals(screen.getString(R.string.comments_disclaimer), shadowOf(disclaimer).getMessage().toString());
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(driver.runUntil(10_000, a -> screen.getString(R.string.comment_sent).equals(ShadowToast.getTextOfLatestToast())));
        // Once the toast shows, the pager is back on the comments page.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(nextComments(before).contains("Dobro objašnjeno, hvala."));

        // The disclaimer was accepted: the next comment goes without it.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.txtEditComment)).setText("Još jedan komentar.");
        screen.findViewById(R.id.btnCommentsSubmit).performClick();
        // The latest alert is still the one from the first send, so no new disclaimer was shown.
        assertSame(disclaimer, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(driver.runUntil(10_000, a -> screen.getString(R.string.comment_sent).equals(ShadowToast.getTextOfLatestToast())));
    }
}
