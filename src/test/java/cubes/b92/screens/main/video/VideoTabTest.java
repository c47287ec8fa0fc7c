/*
 * Tests the video tab with NewsServer answering, and one list on its own against a LoopbackServer
 * that serves a set body for each request path. openVideoTab is public and static so other tests
 * can reuse the route from splash to a platform's video tab, and videoPage finds the fragment
 * behind the selected tab. The first test checks the home tab, then switches to the second tab for
 * a category list, then taps a video and waits for the details pager to load it. The second test
 * drives VideoNewsListController directly, binding a new view after a stop, as a fragment does
 * when its view is made again.
 */
package cubes.b92.screens.main.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cubes.b92.R;
import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.video_list.VideoNewsListController;
import cubes.b92.screens.main.video.video_list.VideoNewsListFragment;
import cubes.b92.screens.main.video.video_list.domain.GetVideosNewsListUseCase;
import cubes.b92.screens.main.video.video_list.view.VideoNewsListViewImpl;
import cubes.b92.screens.splash.SplashActivity;
import cubes.b92.screens.video_details.VideoDetailsSwipeFragment;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.LoopbackServer;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The video tab of a platform: its home first, a category's list on another tab, and a tap that opens the video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    /** From the program's start to the video tab of the named platform, as a user gets there. */
    public static AppDriver openVideoTab(String platform) {
        NewsServer.ensureStarted();
        AppDriver app = new AppDriver(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(app.runUntil(30_000, a -> a instanceof MainActivity));
        // The video item shows the platform chooser, which has to be visible before a platform can
        // be tapped by name.
        app.activity().findViewById(R.id.video).performClick();
        assertTrue(app.runUntil(5_000, a -> a.findViewById(R.id.platformsContainer).isShown()));
        Views.tap(app.activity().findViewById(R.id.platformsContainer), platform);
        return app;
    }

    /**
     * Finds the page behind the selected tab by the tag ViewPager2's FragmentStateAdapter gives a
     * page: "f" followed by its item id, here taken as the selected position. It can return null
     * before that page exists, which is why the wait after the tab switch also checks the page's
     * type.
     */
    static Fragment videoPage(FragmentActivity activity) {
        Fragment video = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        TabLayout tabs = video.requireView().findViewById(R.id.tabLayout);
        return video.getChildFragmentManager().findFragmentByTag("f" + tabs.getSelectedTabPosition());
    }

    @Test
    public void homeComesFirstThenACategoryListAndATapOpensTheVideo() {
        AppDriver app = openVideoTab("B92");
        // The home tab shows both tab names, plus stories from a video category and from a show.
        assertTrue(app.runUntil(30_000, a -> app.texts().containsAll(List.of("Naslovna", "Vesti", "Emisije",
                "Video: glasanje o izmenama zakona", "Emisija: razgovor o klimi"))));
        FragmentActivity main = (FragmentActivity) app.activity();

        TabLayout tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView().findViewById(R.id.tabLayout);
        // Index 1 is the second tab, a single category's list.
        tabs.getTabAt(1).select();
        assertTrue(app.runUntil(30_000, a -> videoPage(main) instanceof VideoNewsListFragment page && page.getView() != null
                && Views.texts(page.getView()).containsAll(List.of("Video: glasanje o izmenama zakona", "Video: pregled dana"))));
        // The show's story must be absent, so the list holds only that category's videos.
        assertTrue(!Views.texts(videoPage(main).requireView()).contains("Emisija: grad noću"));

        // The tapped row's video is expected to open with id 702 in the web view's URL.
        Views.tap(videoPage(main).requireView(), "Video: pregled dana");
        assertTrue(app.runUntil(30_000, a -> {
            Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(top instanceof VideoDetailsSwipeFragment) || top.getChildFragmentManager().getFragments().isEmpty()) return false;
            View page = top.getChildFragmentManager().getFragments().get(0).getView();
            // String.valueOf turns a URL that is still null into "null", so endsWith doesn't throw
            // before anything has loaded.
            return page != null && String.valueOf(shadowOf((WebView) page.findViewById(R.id.videoWebView)).getLastLoadedUrl())
                    .endsWith("/api/videowebview?id=702");
        }));
    }

    /**
     * Builds a videos page with two items in one category and last_page 2. For example, videos(2,
     * 711) gives ids 711 and 712, titled "Video 711" and "Video 712", with current_page 2.
     */
    private static String videos(int page, int firstId) {
        return "{\"status\":1,\"message\":\"\",\"data\":{\"videos\":[{\"id\":" + firstId + ",\"title\":\"Video " + firstId
                + "\",\"category\":{\"id\":1,\"name\":\"Vesti\"}},{\"id\":" + (firstId + 1) + ",\"title\":\"Video " + (firstId + 1)
                + "\",\"category\":{\"id\":1,\"name\":\"Vesti\"}}],\"pagination\":{\"current_page\":" + page + ",\"last_page\":2}}}";
    }

    @Test
    public void aListShownAgainAfterPagingStartsFromItsFirstPage() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            server.bodies.put("/api/videos?page=1", videos(1, 701));
            server.bodies.put("/api/videos?page=2", videos(2, 711));
            // A bare AppCompatActivity hosts the list view, with no app screens around it.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // One controller lives through both passes, as a fragment's controller outlives the
            // views it binds.
            VideoNewsListController controller = new VideoNewsListController("Vesti",
                    new GetVideosNewsListUseCase(new RemoteDataSource(server.newsApi()), server.url("/api/videos"), VideoPlatform.B92),
                    new ScreenNavigator(activity), new AppLifecycleObserver());
            // Both passes must end with the same row count, so the second pass, on a fresh view,
            // has to load from page one again.
            for (int shown = 0; shown < 2; shown++) {
                // as the fragment does when its view is made again: a new view, then start
                VideoNewsListViewImpl view = new VideoNewsListViewImpl(activity.getLayoutInflater(), null);
                // The view becomes the content, so the lookup of its RecyclerView below finds it.
                activity.setContentView(view.getRootView());
                controller.bindView(view);
                controller.onStart();
                RecyclerView list = activity.findViewById(R.id.recyclerView);
                // the short first page asks for the second itself, whose row replaces the loading row
                LoopbackServer.await(() -> list.getAdapter().getItemCount() == 2 && server.lastPath.endsWith("page=2")
                        && list.getAdapter().getItemViewType(1) != R.layout.rv_news_loading_item);
                // Only the first pass stops, as the fragment does before its view is made again.
                if (shown == 0) controller.onStop();
            }
        }
    }
}
