/*
 * Covers the video details screen in two ways. The first test opens a video from the B92 video tab
 * and drives the swipe fragment's pages in the running app. It checks each page's player URL, the
 * content shown once the web view reports progress, the share actions and paging to the next
 * video. The second test builds VideoDetailsViewImpl and VideoDetailsController on a bare activity
 * against a LoopbackServer. It fails the first load with a 500 and checks that refresh requests
 * the same details again.
 */
package cubes.b92.screens.video_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cubes.b92.R;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.VideoTabTest;
import cubes.b92.screens.video_details.domain.GetVideoDetailsUseCase;
import cubes.b92.screens.video_details.view.VideoDetailsViewImpl;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.LoopbackServer;
import cubes.b92.testing.Views;

/** The video details pages: what one shows and shares, swiping to the next, and retry after a failed load. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {
    /**
     * Only the retry test uses it; it is created and stopped around each test.
     */
    private LoopbackServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
    }

    @After
    public void tearDown() {
        mServer.close();
    }


    /**
     * The page at a position of the swipe fragment in fragmentContainer, found by its
     * f-plus-position tag. It is null while the swipe fragment, the page or its view is missing.
     */
    private static View page(FragmentActivity main, int position) {
        Fragment swipe = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (!(swipe instanceof VideoDetailsSwipeFragment)) return null;
        Fragment page = swipe.getChildFragmentManager().findFragmentByTag("f" + position);
        return page == null ? null : page.getView();
    }

    /**
     * The last URL the page's player web view loaded, read from its shadow; null when there is no
     * page.
     */
    private static String playerUrl(View page) {
        return page == null ? null : shadowOf((WebView) page.findViewById(R.id.videoWebView)).getLastLoadedUrl();
    }

    @Test
    public void detailsShowTheVideoOnceThePlayerLoadsShareItAndSwipeToTheNext() {
        AppDriver app = VideoTabTest.openVideoTab("B92");
        assertTrue(app.runUntil(30_000, a -> app.texts().contains("Video: glasanje o izmenama zakona")));
        FragmentActivity main = (FragmentActivity) app.activity();
        Views.tap(main.findViewById(R.id.fragmentContainer), "Video: glasanje o izmenama zakona");
        String player = "https://api.news-portal.example/api/videowebview?id=701";
        // Page 0 is ready once its player has loaded the web view URL for video 701.
        assertTrue(app.runUntil(30_000, a -> player.equals(playerUrl(page(main, 0)))));

        // the page waits for the player: shown once the web view reports the page (almost) loaded
        View page = page(main, 0);
        WebView webView = page.findViewById(R.id.videoWebView);
        // The main content stays invisible until progress is reported. The progress event is sent
        // by hand because Robolectric's web view loads nothing.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mainContent).getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        List<String> shown = List.of("Vesti", "Video: glasanje o izmenama zakona", "Snimak glasanja i izjave poslanika.",
                "Povezani video snimci", "Emisija: razgovor o klimi");
        assertTrue(Views.texts(page).toString(), app.runUntil(30_000, a -> Views.texts(page).containsAll(shown)));
        assertTrue(((TextView) page.findViewById(R.id.dateAndTime)).getText().length() > 0);

        String url = "https://www.newsportal.example/video/701";
        Views.tap(page, "Facebook");
        // The share link is the video's page URL, percent-encoded into the Facebook sharer query.
        assertEquals("https://www.facebook.com/sharer.php?u=https%3A%2F%2Fwww.newsportal.example%2Fvideo%2F701",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        Views.tap(page, "Kopiraj");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Uspešno ste kopirali link za share.", ShadowToast.getTextOfLatestToast());
        // The activity's share button sends a chooser whose wrapped intent carries the same URL as
        // its text.
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // the next video the tapped list holds
        ViewPager2 pager = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView().findViewById(R.id.viewPager2);
        // Jumps straight to page 1 without animation; page 1 is expected to play video 702.
        pager.setCurrentItem(1, false);
        assertTrue(app.runUntil(30_000, a -> "https://api.news-portal.example/api/videowebview?id=702".equals(playerUrl(page(main, 1)))));
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoadsTheDetails() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDetailsViewImpl view = new VideoDetailsViewImpl(LayoutInflater.from(activity), new WebChromeClientCustom(activity));
        // Video id 13001 on the B92 platform; the last argument is a listener that does nothing.
        VideoDetailsController controller = new VideoDetailsController(
                new GetVideoDetailsUseCase(new RemoteDataSource(mServer.newsApi()), 13001, VideoPlatform.B92),
                new ScreenNavigator(activity), new AnalyticsManager(), details -> { });
        controller.bindView(view);
        View refresh = view.getRootView().findViewById(R.id.refresh);
        TextView title = view.getRootView().findViewById(R.id.title);

        // A 500 answer fails the first load, which should show refresh.
        mServer.code = 500;
        controller.onStart();
        LoopbackServer.await(() -> refresh.getVisibility() == View.VISIBLE);
        // The path shows that the id reached the details endpoint as a query.
        assertEquals("/api/videodetails?id=13001", mServer.lastPath);

        mServer.code = 200;
        mServer.body = "{\"status\":1,\"message\":\"ok\",\"data\":{\"id\":13001,\"url\":\"https://www.newsportal.example/video/13001\","
                + "\"title\":\"Snimak sa probe\",\"description\":\"Opis\",\"publish_at\":\"17.12.2025.\",\"category\":{\"id\":71,\"name\":\"Vesti\"}}}";
        // Cleared so the check below proves the retry made a fresh request.
        mServer.lastPath = null;
        // performClick returns true only when a click listener is set.
        assertTrue(refresh.performClick());
        // Refresh hides as soon as it is clicked, before the answer arrives.
        assertEquals(View.GONE, refresh.getVisibility());
        LoopbackServer.await(() -> "Snimak sa probe".contentEquals(title.getText()));
        assertEquals("/api/videodetails?id=13001", mServer.lastPath);
    }
}
