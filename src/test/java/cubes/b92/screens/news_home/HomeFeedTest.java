/*
 * Checks MainActivity's home feed as served by NewsServer. setUp waits until the feed's
 * RecyclerView holds more than ten rows and the refresh spinner has stopped, then keeps the list
 * and the SwipeRefreshLayout in fields for the tests. The tests check that every section's row
 * layout appears and that tapping the first news row opens the article pager. They also check that
 * a pull to refresh and a return to the foreground each start a reload that then finishes.
 */
package cubes.b92.screens.news_home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import cubes.b92.R;
import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.NewsApplication;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.news_details.SingleNewsSwipeFragment;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The home feed over the stand-in's home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private AppDriver mDriver;
    private RecyclerView mList;
    private SwipeRefreshLayout mSwipe;

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        mDriver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(mDriver.runUntil(20_000, a -> {
            // The fields are reassigned on every poll, because the views may not exist yet on the
            // early ones.
            mList = a.findViewById(R.id.recyclerView);
            mSwipe = a.findViewById(R.id.swipeRefresh);
            // More than ten rows with the spinner off means the first load has finished.
            return mList != null && mList.getAdapter() != null && mList.getAdapter().getItemCount() > 10 && !mSwipe.isRefreshing();
        }));
    }

    @Test
    public void feedShowsTheSectionsInTheirRowsAndATapOpensTheArticle() {
        // A sorted set keeps each row type once, however many rows share it.
        Set<String> rows = new TreeSet<>();
        for (int i = 0; i < mList.getAdapter().getItemCount(); i++) {
            int type = mList.getAdapter().getItemViewType(i);
            // View types above 0x7f000000 are read as layout resource ids, which sit in the app's
            // 0x7f package, and map to their names. For example, R.layout.rv_home_latest_item
            // becomes "rv_home_latest_item". Any other value is counted as "ad".
            rows.add(type > 0x7f000000 ? mList.getResources().getResourceEntryName(type) : "ad");
        }
        assertTrue(rows.containsAll(List.of("rv_news_slider_section_item", "rv_home_news_first_item",
                "rv_home_top_4_news", "rv_home_latest_item", "rv_home_sport_news_first_item",
                "rv_superzena_news_first_item", "rv_home_putovanja_first_news_item", "rv_home_bbc_title_item",
                "rv_sport_special_section", "rv_home_tags_section_item", "rv_home_sport_tag_section_item",
                "rv_home_sport_popular_tags_section", "rv_horoscope_slider_item", "rv_home_video_first_item",
                "rv_home_social_networks", "ad")));

        int first = 0;
        while (mList.getAdapter().getItemViewType(first) != R.layout.rv_home_news_first_item) first++;
        // The position is copied to an effectively final local so the lambda can use it.
        int position = first;
        mList.scrollToPosition(position);
        // The scroll takes effect on the next layout, so the test waits for the row's holder
        // before clicking it.
        assertTrue(mDriver.runUntil(5_000, a -> mList.findViewHolderForAdapterPosition(position) != null));
        mList.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(mDriver.runUntil(10_000, a -> ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer) instanceof SingleNewsSwipeFragment));
    }

    @Test
    public void pullToRefreshLoadsTheFeedAgain() throws Exception {
        // Reflection reads SwipeRefreshLayout's private listener and calls onRefresh as a pull
        // would. The test never sets the spinner itself, so the assert shows that the listener
        // turns it on.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mSwipe)).onRefresh();
        assertTrue(mSwipe.isRefreshing());
        assertTrue(mDriver.runUntil(10_000, a -> !mSwipe.isRefreshing()));
    }

    @Test
    public void returningToTheForegroundReloadsTheFeed() {
        // the events ProcessLifecycleOwner sends as the app goes to the background and comes back (its
        // activity counts outlive a test, so the test hands the events over itself)
        AppLifecycleObserver observer = ((NewsApplication) RuntimeEnvironment.getApplication())
                .getCompositionRoot().getAppLifecycleObserver();
        // ON_STOP alone must not start a reload; only the ON_START that follows it does.
        observer.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP);
        assertFalse(mSwipe.isRefreshing());
        observer.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        assertTrue(mSwipe.isRefreshing());
        assertTrue(mDriver.runUntil(10_000, a -> !mSwipe.isRefreshing()));
    }
}
