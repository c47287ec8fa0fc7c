/*
 * Drives each standalone screen through Robolectric against the local news server and waits for
 * the texts or loaded urls it should show. started() opens a bare FragmentActivity, lets a lambda
 * call the screen's start(…) on it, and follows the driver into the launched activity; shows() and
 * runUntil() then poll until a time limit. The pager screens for articles and videos are checked
 * through page(), which finds a page fragment by its tag, and loaded(), which reads the url last
 * given to a WebView's shadow. sharesThenSwipesTo() ends those tests on the second page. The
 * server is started once and reset before each test, so what one test leaves there does not reach
 * the next.
 */
package cubes.b92.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import cubes.b92.R;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsActivity;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.Constants;
import cubes.b92.screens.horoscope.HoroscopeActivity;
import cubes.b92.screens.horoscope.HoroscopeListItem;
import cubes.b92.screens.leave_comment.LeaveCommentActivity;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.news_details.NewsDetailsActivity;
import cubes.b92.screens.news_details.NewsDetailsParams;
import cubes.b92.screens.news_list.NewsListType;
import cubes.b92.screens.search.SearchActivity;
import cubes.b92.screens.subcategories.SubcategoriesActivity;
import cubes.b92.screens.tag.NewsListActivity;
import cubes.b92.screens.tag.putovanja.PutovanjaDestinacijeTagActivity;
import cubes.b92.screens.video_details.VideoDetailsActivity;
import cubes.b92.screens.video_details.VideoDetailsParams;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The screens that stand as activities, each started through its own start(…) or intent, filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScreenActivitiesTest {

    /**
     * Comment params for article 1001, shared by the comments list test and the leave-comment form
     * test.
     */
    private static final CommentsParams NEWS_1001 = new CommentsParams(Website.B92, 1001, "Naslov", "Autor", "Vesti",
            "Politika", 5, "01.01.2025.", "12:00", "Tanjug", "", "", null, "");

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        NewsServer.reset();
    }

    /** Calls start(…) from a plain activity; the driver follows into the activity it asked for. */
    private static AppDriver started(Consumer<FragmentActivity> start) {
        AppDriver driver = new AppDriver(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        start.accept((FragmentActivity) driver.activity());
        // Fails if the start call has not moved the driver to another activity class within 5
        // seconds.
        assertTrue(driver.runUntil(5_000, a -> a.getClass() != FragmentActivity.class));
        return driver;
    }

    private static boolean shows(AppDriver driver, String text) {
        // Polls for up to 20 seconds until some text on screen equals the given text exactly, and
        // returns false on timeout.
        return driver.runUntil(20_000, a -> driver.texts().contains(text));
    }

    /** The pager page of the given position, once its view is there. */
    private static View page(AppDriver driver, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // equals the position while the adapter keeps the default ids; the result is null until
        // the fragment exists and has a view.
        Fragment page = ((FragmentActivity) driver.activity()).getSupportFragmentManager().findFragmentByTag("f" + position);
        return page == null ? null : page.getView();
    }

    private static String loaded(View page, int webView) {
        // Null while the page is not there yet; the shadow also returns null until loadUrl has
        // been called on that WebView.
        return page == null ? null : shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    /** The details pager shows its share button, and a swipe to the second page loads that page's url. */
    private static void sharesThenSwipesTo(AppDriver driver, int webView, String url) {
        // Waits up to 5 seconds for the share button; then setCurrentItem with smoothScroll false
        // jumps straight to page 1, whose WebView must load the given url within 20 seconds.
        assertTrue(driver.runUntil(5_000, a -> a.findViewById(R.id.share).getVisibility() == View.VISIBLE));
        ((ViewPager2) driver.activity().findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        assertTrue(driver.runUntil(20_000, a -> url.equals(loaded(page(driver, 1), webView))));
    }

    @Test
    public void horoscopeShowsThePassedSign() {
        // Two signs; the id passed to start is 2, which the second sign carries.
        String images = "https://api.newsportal.example/images/horoscope/";
        List<HoroscopeItem> signs = List.of(new HoroscopeItem("Ovan", images + "1.png", 1), new HoroscopeItem("Bik", images + "2.png", 2));
        AppDriver driver = started(a -> HoroscopeActivity.start(a, 2, new HoroscopeListItem(signs)));
        View root = driver.activity().getWindow().getDecorView();
        WebView page = root.findViewById(R.id.webView);
        // The chosen sign id reaches the page url as the query parameter sign=2.
        assertTrue(driver.runUntil(20_000, a -> shadowOf(page).getLastLoadedUrl() != null && shadowOf(page).getLastLoadedUrl().contains("sign=2")));
        Views.finishPageLoads(root);
        assertTrue(shows(driver, "Bik"));
    }

    @Test
    public void searchShowsResultsForTheTypedTerm() {
        AppDriver driver = new AppDriver(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((EditText) driver.activity().findViewById(R.id.editText)).setText("javnim nabavkama");
        driver.activity().findViewById(R.id.search).performClick();
        assertTrue(shows(driver, "Skupština usvojila izmene zakona o javnim nabavkama"));
    }

    @Test
    public void destinationShowsItsNews() {
        AppDriver driver = started(a -> PutovanjaDestinacijeTagActivity.start(a, "Krf", 21, "https://api.newsportal.example/images/krf.png"));
        assertTrue(shows(driver, "Krf: plaže koje niste videli"));
        // The Tara item must be absent, so the list holds only the news of destination 21.
        assertTrue(!driver.texts().contains("Tara: vidikovci koje morate posetiti"));
    }

    @Test
    public void articleShowsAndSwipesToItsNeighbour() {
        // Two articles; the first id is the one opened, and the list order becomes the pager
        // order, so 1002 is page 1.
        NewsDetailsParams params = new NewsDetailsParams(1001, List.of(new NewsDetailsParams.NewsItem(1001, Website.B92, null),
                new NewsDetailsParams.NewsItem(1002, Website.B92, null)));
        AppDriver driver = started(a -> NewsDetailsActivity.start(a, params));
        // Page 0 must have its fragment, view and a loaded WebView url before its page loads are
        // finished below.
        assertTrue(driver.runUntil(20_000, a -> loaded(page(driver, 0), R.id.webView) != null));
        Views.finishPageLoads(page(driver, 0));
        assertTrue(shows(driver, "Skupština usvojila izmene zakona o javnim nabavkama"));
        // the page tells the activity its article, and the share button appears
        sharesThenSwipesTo(driver, R.id.webView, "https://api.news-portal.example/api/newswebview?id=1002");
    }

    @Test
    public void commentsShowTheNewsComments() {
        AppDriver driver = started(a -> CommentsActivity.start(a, NEWS_1001));
        assertTrue(shows(driver, "Ivana"));
    }

    @Test
    public void leaveCommentFormSends() {
        AppDriver driver = started(a -> LeaveCommentActivity.start(a, 0, NEWS_1001));
        Activity form = driver.activity();
        ((EditText) form.findViewById(R.id.name)).setText("Radoslav");
        ((EditText) form.findViewById(R.id.comment)).setText("Dobar tekst, hvala.");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        form.findViewById(R.id.leaveComment).performClick();
        // Success is seen only through the latest toast text, polled for up to 20 seconds.
        assertTrue(driver.runUntil(20_000, a -> "Komentar je uspešno poslat!".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful send the name field is cleared.
        assertEquals("", ((EditText) form.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void videoDetailsShowTheVideoAndSwipe() {
        // The two items become pager pages 0 and 1, and 701 is the one opened.
        VideoDetailsParams params = new VideoDetailsParams(701, VideoPlatform.B92.logo, List.of(
                new VideoDetailsParams.VideoItem(701, VideoPlatform.B92), new VideoDetailsParams.VideoItem(702, VideoPlatform.B92)));
        AppDriver driver = started(a -> VideoDetailsActivity.start(a, params));
        // Page 0's player must first load the url for video 701.
        assertTrue(driver.runUntil(20_000, a -> "https://api.news-portal.example/api/videowebview?id=701".equals(loaded(page(driver, 0), R.id.videoWebView))));
        WebView player = page(driver, 0).findViewById(R.id.videoWebView);
        // Calls the player's registered WebChromeClient with progress 100, as a finished load
        // would, before the video title is expected.
        shadowOf(player).getWebChromeClient().onProgressChanged(player, 100);
        assertTrue(shows(driver, "Video: glasanje o izmenama zakona"));
        sharesThenSwipesTo(driver, R.id.videoWebView, "https://api.news-portal.example/api/videowebview?id=702");
    }

    @Test
    public void subcategoriesShowTabsAtTheChosenOne() {
        String api = "https://api.newsportal.example/api/subcategory?id=";
        List<Category.Subcategory> subs = List.of(sub(101, "Politika", api + 101), sub(102, "Svet", api + 102), sub(103, "Hronika", api + 103));
        // The category's own subcategory list feeds the tabs, so all three names appear along with
        // the category name.
        Category vesti = new Category(Category.Type.Category, 1, Category.Website.B92, "Vesti", "Vesti", "#FFFFFF", "#C8102E",
                "#8B0000", "#FFFFFF", null, "", Constants.CategoryApi + 1, subs, "");
        // Opened at the second subcategory, so the pager must stand at index 1.
        AppDriver driver = started(a -> SubcategoriesActivity.start(a, vesti, subs.get(1)));
        assertTrue(shows(driver, "Samit o klimi završen dogovorom o smanjenju emisija"));
        assertTrue(driver.texts().containsAll(List.of("Vesti", "Politika", "Svet", "Hronika")));
        assertEquals(1, ((ViewPager2) driver.activity().findViewById(R.id.viewPager2)).getCurrentItem());
    }

    @Test
    public void subcategoriesOpenWhenTheCategoryHasNoColour() {
        String api = "https://api.newsportal.example/api/subcategory?id=";
        // as the menu hands it over: the leading "Naslovna" tab takes the category's empty colour
        List<Category.Subcategory> subs = List.of(new Category.Subcategory(Category.Type.Subcategory, 101, Category.Website.B92,
                "Naslovna", "Naslovna", "#FFFFFF", "", "#8B0000", "#FFFFFF", null, "", api + 101, ""), sub(102, "Svet", api + 102));
        // The category and its first subcategory both have an empty string where the other test
        // has "#C8102E", and the screen must still open and show its tabs.
        Category vesti = new Category(Category.Type.Category, 1, Category.Website.B92, "Vesti", "Vesti", "#FFFFFF", "",
                "#8B0000", "#FFFFFF", null, "", Constants.CategoryApi + 1, subs, "");
        AppDriver driver = started(a -> SubcategoriesActivity.start(a, vesti, subs.get(1)));
        assertTrue(shows(driver, "Samit o klimi završen dogovorom o smanjenju emisija"));
        assertTrue(driver.texts().containsAll(List.of("Vesti", "Naslovna", "Svet")));
    }

    /**
     * Builds a B92 subcategory with fixed colours, the given name used for both name fields, and
     * the given api url.
     */
    private static Category.Subcategory sub(int id, String name, String apiUrl) {
        return new Category.Subcategory(Category.Type.Subcategory, id, Category.Website.B92, name, name, "#FFFFFF", "#C8102E",
                "#8B0000", "#FFFFFF", null, "", apiUrl, "");
    }

    @Test
    public void tagListShowsTheTagsNews() {
        // Tag list for id 11000 titled "Arhiva"; the title must show as a text next to the news.
        AppDriver driver = started(a -> NewsListActivity.start(a, "Arhiva", Constants.TagApi + 11000, Website.B92, "Arhiva", NewsListType.Tag));
        assertTrue(shows(driver, "Arhiva 1: prvi broj lista"));
        assertTrue(driver.texts().contains("Arhiva"));
    }
}
