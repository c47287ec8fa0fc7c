/*
 * Opens article screens and checks what a page shows and where its taps lead, against a NewsServer
 * that is reset before each test. openArticle goes from splash to the home list and taps the story
 * titled TITLE. loadedPage waits until the pager's web view has been given a URL, then completes
 * its page loads so the rest of the page can settle. nextStarted reads Robolectric's record of
 * started activities one intent at a time, so each assert checks the intent from the step just
 * before it. The site test skips the list and adds a SingleNewsSwipeFragment for each site's
 * article directly, while Request feeds chosen URLs to the body's WebViewClient.
 */
package cubes.b92.screens.news_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cubes.b92.R;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsFragment;
import cubes.b92.screens.gallery.GalleryActivity;
import cubes.b92.screens.leave_comment.LeaveCommentFragment;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.splash.SplashActivity;
import cubes.b92.screens.tag.NewsListContainerFragment;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The article screen: opened from a list, what a page shows, where its taps lead, and the site-styled pages. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * This title is searched for in the home list and again on the article page.
     */
    private static final String TITLE = "Skupština usvojila izmene zakona o javnim nabavkama";

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        NewsServer.reset();
    }

    /**
     * The decor view covers the whole window, including fragments added over the list.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Takes the last fragment in the activity's manager as the screen in front; if there are none,
     * get(-1) throws.
     */
    private static Fragment top(AppDriver driver) {
        List<Fragment> fragments = ((FragmentActivity) driver.activity()).getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Waits for the shown page of the article pager to load, then lets its WebViews report the page. */
    private static View loadedPage(AppDriver driver) {
        Fragment swipe = top(driver);
        // Waits until any page of the pager has a web view with a loaded URL; child 0 is then read
        // as the shown page.
        assertTrue(driver.runUntil(10_000, a -> swipe.getChildFragmentManager().getFragments().stream()
                .anyMatch(p -> p.getView() != null && shadowOf((WebView) p.getView().findViewById(R.id.webView)).getLastLoadedUrl() != null)));
        View page = swipe.getChildFragmentManager().getFragments().get(0).requireView();
        Views.finishPageLoads(page);
        // A condition that never holds makes runUntil a plain 100 ms run, letting the work posted
        // after the loads finish.
        driver.runUntil(100, a -> false);
        return page;
    }

    private static Intent nextStarted() {
        // Each call takes the next started intent in order, so every call expects one more
        // activity start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private AppDriver openArticle() {
        AppDriver driver = new AppDriver(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(driver.runUntil(20_000, a -> Views.withText(root(a), TITLE) != null));
        Views.tap(Views.withText(root(driver.activity()), TITLE));
        // A short run lets the tap's fragment transaction commit before the top screen is checked.
        driver.runUntil(100, a -> false);
        assertTrue(top(driver) instanceof SingleNewsSwipeFragment);
        return driver;
    }

    @Test
    public void tapOnListItemOpensTheArticleAndItsComments() {
        AppDriver driver = openArticle();
        View page = loadedPage(driver);

        assertNotNull(Views.withText(page, TITLE));
        assertNotNull(Views.withText(page, "Milica Ranković"));
        assertNotNull(Views.withText(page, "#Izbori"));
        // The body's web view loads the article's page by its id, 1001.
        assertEquals("https://api.news-portal.example/api/newswebview?id=1001",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // The comment count sits in the swipe fragment's view, not in the page.
        Views.tap(top(driver).requireView().findViewById(R.id.commentsCountLayout));
        assertTrue(driver.runUntil(10_000, a -> top(driver) instanceof CommentsFragment && Views.withText(root(a), "Ivana") != null));
    }

    @Test
    public void articleTapsOpenTheirScreens() {
        AppDriver driver = openArticle();
        View page = loadedPage(driver);
        Fragment swipe = top(driver);

        Views.tap(swipe.requireView().findViewById(R.id.share));
        // The started intent is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT; its
        // text ends with the article id.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("1001"));

        WebView body = page.findViewById(R.id.webView);
        String gallery = "https://api.newsportal.example/api/gallery/1";
        // Three URLs show the client's routing: the gallery URL opens GalleryActivity with the URL
        // as its "url" extra, a .png image opens ImageFullscreenActivity, and a site page starts
        // an ACTION_VIEW intent.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, new Request(gallery));
        Intent started = nextStarted();
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(gallery, started.getStringExtra("url"));
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, new Request("https://api.newsportal.example/images/a.png"));
        assertEquals(ImageFullscreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, new Request("https://www.newsportal.example/other"));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        Views.tap(Views.withText(page, "#Izbori"));
        assertTrue(driver.runUntil(10_000, a -> top(driver) instanceof NewsListContainerFragment));
    }

    /** Sport, Superžena and Putovanja articles get their site's view; with no comments, the count opens the form. */
    @Test
    public void siteArticlesShowInTheirOwnViews() {
        // Starts MainActivity directly, skipping splash, since the articles are opened by id
        // rather than from a list.
        AppDriver driver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FragmentActivity activity = (FragmentActivity) driver.activity();
        // Each row pairs an article id with a view id that only that site's layout shows, and
        // index i matches sites[i].
        int[][] articles = {{1302, R.id.dateAndTime}, {1202, R.id.dateTime}, {1503, R.id.time}};
        Website[] sites = {Website.Sport, Website.Superzena, Website.Putovanja};
        for (int i = 0; i < sites.length; i++) {
            int id = articles[i][0];
            // A one-item list keeps the pager on that article alone.
            NewsDetailsParams params = new NewsDetailsParams(id, List.of(new NewsDetailsParams.NewsItem(id, sites[i], null)));
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, SingleNewsSwipeFragment.newInstance(params)).addToBackStack(null).commit();
            driver.runUntil(100, a -> false);
            View page = loadedPage(driver);
            assertEquals("https://api.news-portal.example/api/newswebview?id=" + id,
                    shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            // The failure message names the site whose layout is missing.
            assertTrue(sites[i] + " layout", page.findViewById(articles[i][1]).isShown());

            // These articles have no comments, so a tap on the count opens the comment form
            // instead of the list.
            Views.tap(top(driver).requireView().findViewById(R.id.commentsCountLayout));
            assertTrue(driver.runUntil(5_000, a -> top(driver) instanceof LeaveCommentFragment));
        }
    }

    /**
     * A fixed main-frame GET with a user gesture and no headers, so the client treats each URL as
     * a link the user tapped.
     */
    private static class Request implements android.webkit.WebResourceRequest {
        private final Uri mUri;
        Request(String url) { mUri = Uri.parse(url); }
        @Override public Uri getUrl() { return mUri; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
    }
}
